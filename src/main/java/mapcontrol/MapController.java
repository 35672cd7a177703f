package mapcontrol;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Marks places on a ready map: each marker is a round badge in a colour with a short label on it
 * (an air quality station's index), and tapping it shows the place's name over a second text.
 */
public final class MapController {
    /**
     * Diameter of a badge in dp.
     */
    private static final int BADGE_SIZE = 32;

    public final GoogleMap map;
    public final Context context;

    public MapController(GoogleMap map, Context context) {
        this.map = map;
        this.context = context;
    }

    /**
     * Adds a marker at lat, lon: a badge of color showing label, titled name, with text under the
     * title. args are not read.
     */
    public void addMarker(double lat, double lon, int color, String label, String text, String name, Object[] args) {
        map.addMarker(new MarkerOptions()
                .position(new LatLng(lat, lon))
                .title(name)
                .snippet(text)
                .icon(BitmapDescriptorFactory.fromBitmap(badge(color, label))));
    }

    /**
     * A filled circle of color with label centred on it, in black on light colours and white on
     * dark ones.
     */
    private Bitmap badge(int color, String label) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.round(BADGE_SIZE * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, size / 2f, size / 2f - (paint.ascent() + paint.descent()) / 2, paint);
        return bitmap;
    }
}
