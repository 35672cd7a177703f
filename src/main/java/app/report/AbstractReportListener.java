/*
 * Listener base with a no-op onReport; subclasses supply both error callbacks.
 */
package app.report;

import com.bykv.vk.openvk.uef.uef.uef.yo.yo;

public abstract class AbstractReportListener implements ReportListener {
    @Override
    public void onReport(yo reporter, int rs) {

    }
}
