/*
 * Shows a city's life-index entries and, on tap, an animated detail panel for one entry. A single
 * ValueAnimator running from 0 to 1 drives both views: as it advances, the list fades out and the
 * detail view's progress rises. start() opens the panel and reverse() closes it. The expanded flag
 * records which way the animation last went, and back navigation either closes the panel or leaves
 * the screen, ignoring presses while an animation is running. The toolbar title switches between
 * the entry's title and the screen title to match.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_life_index;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import atreides.app.weather.base.entities.LifeIndexEntity;

import weathercore.app.base.data.city.City;

import fenvaro.app.weather.app_base.activity.WeatherActivityBase;

import common.app.weather.ui.page.ActivityHelper;

import common.app.weather.ui.page.component.lifeindex.LifeIndexAdapter;
import common.app.weather.ui.page.component.lifeindex.LifeIndexDetailView;
import common.app.weather.ui.page.component.lifeindex.LifeIndexItem;

import weather.forecast.alert.storm.radar.R;

public class LifeIndexActivity extends WeatherActivityBase
{
    public LifeIndexAdapter adapter;
    public LifeIndexDetailView detailView;
    
    /**
     * Becomes true in showEntity and false in hideDetail; it is set as soon as the animation
     * starts, not when it ends.
     */
    public boolean expanded = false;
    public ValueAnimator animator;
    
    public static Intent startActivityIntent(AppCompatActivity from, int cityId)
    {
        Intent intent = new Intent(from, LifeIndexActivity.class);
        intent.putExtra("cityId", cityId);
        return intent;
    }
    
    @Override
    public void onBackPressed()
    {
        // Presses during an animation are ignored, so a half-finished open or close cannot be
        // reversed and the screen cannot be left partway through.
        if(animator.isStarted())
        {
            return;
        }
        else if(expanded)
        {
            hideDetail();
        }
        else
        {
            super.onBackPressed();
        }
    }
    
    public final void hideDetail()
    {
        AppCompatTextView tvTitle = findViewById(R.id.toolbar_normal_tv_title);
        // Restores only the plain title, without the city name that onCreate appended.
        tvTitle.setText(R.string.w01_LifeIndex_title);
    
        // reverse() plays from the current fraction back to 0, so the list fades back in during
        // the last half of the closing animation.
        animator.reverse();
        expanded = false;
    }
    
    public final void showEntity(LifeIndexEntity entity)
    {
        AppCompatTextView tvTitle = findViewById(R.id.toolbar_normal_tv_title);
        tvTitle.setText(entity.getTitle());
    
        animator.start();
        expanded = true;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        City city = City.findById(getIntent().getIntExtra("cityId", -1));
        if (city == null)
        {
            finish();
            return;
        }
        
        setContentView(R.layout.activity_life_index);
        findViewById(R.id.include_toolbar).setBackgroundColor(Color.TRANSPARENT + 0x19000000);
        getWindow().setStatusBarColor(Color.TRANSPARENT + 0x19000000);
        ActivityHelper.setupStatusBar(this);
        
        AppCompatImageView toolbarIvBack = findViewById(R.id.toolbar_normal_iv_back);
        toolbarIvBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        
        AppCompatTextView tvTitle = findViewById(R.id.toolbar_normal_tv_title);
        tvTitle.setText(getString(R.string.w01_LifeIndex_title) + "·" + city.getCityEntity().getName());
    
        View root = findViewById(R.id.scene_ac_life_index_rv);
        // The adapter is created before detailView and animator are assigned, but its click
        // handler only reads them later, when a row is tapped.
        adapter = new LifeIndexAdapter(this, city, root)
        {
            @Override
            public void onItemClick(LifeIndexEntity entity, LifeIndexItem item)
            {
                // The detail is bound on every click, but the animation starts only when the panel
                // is closed, so a tap while it is open just swaps the content.
                detailView.bind(entity, item.detail);
                if(!expanded)
                {
                    showDetail(LifeIndexActivity.this, entity);
                }
            }
        };
        View detail = findViewById(R.id.scene_ac_life_index_detail);
        detailView = new LifeIndexDetailView(detail);
        
        // The 750 ms run maps its full range to the detail panel, while the list's fade uses only
        // the first 375 ms.
        animator = ValueAnimator.ofFloat(0, 1f);
        animator.setDuration(750);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animator)
            {
                float progress = animator.getAnimatedFraction();
            
                // the list fades out during the first half of the animation
                float titleProgress = progress * 2;
                if(titleProgress > 1f)
                {
                    titleProgress = 1f;
                }
            
                // Worked values: a fraction of 0.25 gives titleProgress 0.5 and a fade value of
                // 0.5, while a fraction of 0.6 gives 1.2, which is clamped to 1, so the fade value
                // reaches 0.
                adapter.setFade(1f - titleProgress);
            
                detailView.setProgress(progress);
            }
        });
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
    
    /**
     * Static route that the adapter's anonymous subclass uses to reach showEntity.
     */
    public static void showDetail(LifeIndexActivity self, LifeIndexEntity entity)
    {
        self.showEntity(entity);
    }
}
