package background.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

import app.runner.TaskRunner;
import fenvaro.lib.weather.ui_helper.api.json._JsonFenvaroPics;

/**
 * Picture engine of a PicBackgroundView. Each scene (a page, or -3 for the splash) has a default
 * drawable and an optional weather keyword; the keyword picks a random picture from the theme's
 * list (the raw resource rawResId), else the default drawable is shown. Only the current scene is
 * loaded: the new picture fades in over the old one in duration ms, and while the view is
 * started a scene with several pictures moves on to another one every 60 s.
 */
public abstract class PicBackgroundHelper {
    /**
     * Extra checks and messages while above 0; 0 in a release.
     */
    public static int debugLevel = 0;

    public final Context context;
    /**
     * Shown for a scene without its own drawable.
     */
    public final int defaultImgId;
    /**
     * Length of the fade-in of a new picture, in ms.
     */
    public final long duration;
    /**
     * The theme's picture list.
     */
    public int rawResId;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Redraws the view after a frame of a fade (TaskRunner kind 10).
     */
    public final Runnable updateRunnable = new TaskRunner(this, 10);
    /**
     * Runs the blur on the main thread where there is no RenderEffect (before API 31).
     */
    public final Handler blurHandler = handler;
    public final Runnable blurTask = new TaskRunner(this, 10);
    /**
     * Blur to apply, 0 (sharp) to 1, where RenderEffect is missing.
     */
    public float blurFraction;

    /**
     * Default drawable of each scene.
     */
    public final SparseIntArray sceneDrawables = new SparseIntArray();
    /**
     * Weather keyword of each scene that has one.
     */
    public final SparseArray<String> keywords = new SparseArray<>();
    /**
     * Per scene, the job that moves on to another picture; posted 60 s later while started.
     */
    public final SparseArray<Runnable> pendingRunnables = new SparseArray<>();
    public int currentScene;
    public boolean created;
    public boolean started;
    /**
     * The picture shown or fading in; it holds the previous one as its pendingTarget until the
     * fade ends.
     */
    public ThemeImageTarget currentTarget;

    private _JsonFenvaroPics pics;
    private int picsResId;
    private final Random random = new Random();

    public PicBackgroundHelper(Context context, int defaultImgId, long duration, int rawResId) {
        this.context = context;
        this.defaultImgId = defaultImgId;
        this.duration = duration;
        this.rawResId = rawResId;
    }

    /**
     * The view this helper draws into.
     */
    public View getView() {
        return ((PicBackgroundTarget) this).view;
    }

    public String getKeyword(int scene) {
        return keywords.get(scene);
    }

    /**
     * Stores the keyword of scene (null removes it) and, for the current scene, loads a picture
     * for it: a random one of the keyword's list, else the scene's drawable.
     */
    public void updateScene(int scene, String keyword) {
        if (keyword == null) {
            keywords.remove(scene);
        } else {
            keywords.put(scene, keyword);
        }
        ArrayList<String> urls = keyword == null ? null : readPics(keyword);
        String url = urls == null || urls.isEmpty() ? null : urls.get(random.nextInt(urls.size()));
        handler.removeCallbacks(pendingRunnables.get(scene));
        pendingRunnables.remove(scene);
        if (urls != null && urls.size() > 1) {
            Runnable next = () -> updateScene(scene, getKeyword(scene));
            pendingRunnables.put(scene, next);
            if (started && scene == currentScene) {
                handler.postDelayed(next, 60000);
            }
        }
        applySceneUrl(scene, keyword, url);
    }

    /**
     * Shows url (or the scene's drawable when url is null) if scene is the current scene and the
     * view has been created; the picture fades in over the one shown before.
     */
    public void applySceneUrl(int scene, String keyword, String url) {
        if (scene != currentScene || !created) {
            return;
        }
        ThemeImageTarget previous = currentTarget;
        ThemeImageTarget target = new ThemeImageTarget(this, context, previous);
        currentTarget = target;
        if (url != null) {
            Glide.with(context).load(url).into(target);
        } else {
            Glide.with(context).load(sceneDrawables.get(scene, defaultImgId)).into(target);
        }
    }

    /**
     * Makes scene the current scene and shows its picture; the other scenes' jobs stop.
     */
    public void switchScene(int scene) {
        for (int i = 0; i < pendingRunnables.size(); i++) {
            handler.removeCallbacks(pendingRunnables.valueAt(i));
        }
        currentScene = scene;
        updateScene(scene, getKeyword(scene));
    }

    /**
     * Draws target over the view's area: the previous picture first, then target's picture with
     * the alpha of its fade, both scaled to cover the area.
     */
    public void draw(ThemeImageTarget target, Canvas canvas, Rect rect) {
        if (target == null) {
            return;
        }
        int width = rect.width();
        int height = rect.height();
        if (width <= 0 || height <= 0) {
            return;
        }
        ThemeImageTarget previous = target.pendingTarget;
        if (previous != null && previous.placeholder != null && target.progress < 1f) {
            drawCovering(previous.placeholder, canvas, width, height, 255);
        }
        if (target.placeholder != null) {
            drawCovering(target.placeholder, canvas, width, height, (int) (255 * target.progress));
        }
    }

    private static void drawCovering(Drawable drawable, Canvas canvas, int width, int height, int alpha) {
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            drawable.setBounds(0, 0, width, height);
        } else {
            // Scaled so both sides cover the area and centred; the overflow is cut off.
            float scale = Math.max((float) width / dw, (float) height / dh);
            int w = Math.round(dw * scale);
            int h = Math.round(dh * scale);
            int left = (width - w) / 2;
            int top = (height - h) / 2;
            drawable.setBounds(left, top, left + w, top + h);
        }
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
    }

    /**
     * The picture list of keyword in the theme's raw resource, read once per theme.
     */
    private ArrayList<String> readPics(String keyword) {
        if (pics == null || picsResId != rawResId) {
            try (InputStream is = context.getResources().openRawResource(rawResId);
                 JsonReader reader = new JsonReader(new InputStreamReader(is))) {
                pics = new Gson().fromJson(reader, _JsonFenvaroPics.class);
                picsResId = rawResId;
            } catch (Exception e) {
                return null;
            }
        }
        return pics == null ? null : pics.get(keyword);
    }
}
