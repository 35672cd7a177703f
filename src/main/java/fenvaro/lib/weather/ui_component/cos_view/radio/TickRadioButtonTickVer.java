/*
 * Draws a radio button whose look is driven by a progress value. In the first half of the
 * progress, the ring blends from grey to the highlight colour while its stroke width is
 * interpolated. In the second half, the tick drawable grows from the centre. The overall radius
 * dips to 85% at progress 0.5 and is full at 0 and 1, giving a brief shrink during the change.
 */
package fenvaro.lib.weather.ui_component.cos_view.radio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import loader.DrawableLoader;

import color.ColorBlender;

import math.FloatLerp;

import v7.WindBackgroundRes;

public class TickRadioButtonTickVer extends TickRadioButton {



    /**
     * Default colours for the ring; setBgColor replaces them, and bgPaint's colour is recomputed
     * from them on every draw.
     */
    private int bgColorHighlight=0xff2582ff;
    private int bgColorGrey=0xff2a2a2a;
    Paint bgPaint;
    Drawable tickDrawable;



    public TickRadioButtonTickVer(Context context) {
        super(context);
        init();
    }

    public TickRadioButtonTickVer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TickRadioButtonTickVer(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TickRadioButtonTickVer(Context context, AttributeSet attrs,
                                  int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private static final float MIN_RADIUS_SHAKE=0.85f;

    private void init(){
        bgPaint=new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(0xff2582ff);
        bgPaint.setStyle(Paint.Style.STROKE);
        tickDrawable=DrawableLoader.getDrawable(getContext(), WindBackgroundRes._base_ic_radio_button_tick);
    }

    @Override
    public void onDrawImp(Canvas canvas,float progress) {
        float bgProgress=0;
        float tickProgress=0;

        if (progress>0.5f){
            bgProgress=1;
        }else{
            bgProgress=progress*2;
        }

        if (progress<0.5f){
            tickProgress=0;
        }else{
            tickProgress=(progress-0.5f)*2;
        }

        // At progress 0.5 the ratio is 0.85; at 0 or 1 it is 1; at 0.75 it is 0.85 + 0.15 × 0.5 =
        // 0.925.
        float ratioRadius=MIN_RADIUS_SHAKE+(1-MIN_RADIUS_SHAKE)*Math.abs(progress-0.5f)*2;


        // With a 100×100 canvas at progress 0.75, radius is 92.5 and the ring's outer radius is
        // 46.25.
        float radius=Math.min(canvas.getWidth(),canvas.getHeight())*ratioRadius;
        float bgRadius=radius/2;

        // The stroke is interpolated between half and one twelfth of the radius using bgProgress.
        float min=radius/12;
        float max=radius/2;
        float bgStroke= FloatLerp.lerp(max,min,bgProgress,min);

        bgPaint.setColor(ColorBlender.blend(bgColorGrey,bgColorHighlight,bgProgress));
        bgPaint.setStrokeWidth(bgStroke);

        // Subtracting half the stroke keeps the stroke's outer edge at bgRadius, since a stroke is
        // centred on the circle's path.
        canvas.drawCircle(canvas.getWidth()/2f,canvas.getHeight()/2f,bgRadius-bgStroke/2,bgPaint);

        if (tickProgress>0){
           // The tick is a square centred on the view with half-side bgRadius × tickProgress: with
           // bgRadius 46.25 and tickProgress 0.5 its half-side is about 23.
           float newRadius=bgRadius*tickProgress;
            tickDrawable.setBounds(
                    (int) (canvas.getWidth()/2f-newRadius),
                    (int) (canvas.getHeight()/2f-newRadius),
                    (int) (canvas.getWidth()/2f+newRadius),
                    (int) (canvas.getHeight()/2f+newRadius)
            );
            tickDrawable.draw(canvas);
        }



    }

    /**
     * Calls invalidate so the new colours take effect on the next draw without waiting for a state
     * change.
     */
    public void setBgColor(int colorH,int colorGrey){
        this.bgColorHighlight=colorH;
        this.bgColorGrey=colorGrey;
        invalidate();
    }


}
