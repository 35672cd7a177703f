/*
 * Callbacks that receive the reporter together with an error code, an error message or a report
 * code.
 */
package app.report;

import com.bykv.vk.openvk.uef.uef.uef.yo.yo;

public interface ReportListener {
    void onError(yo reporter, int err);
    void onErrorMessage(yo reporter, int err, String msg);
    void onReport(yo reporter, int rs);
}
