/*
 * Builds a render graph that runs the video at the intent's "uri" extra through one filter to the
 * screen, and pauses or resumes rendering with the activity. filterChanged, called from the
 * effects menu, pauses rendering and unhooks the old filter between input and screen. It queues
 * that filter for destruction, wires the new effect's filter into the same place and restarts. The
 * settings button swaps the effect menu for the current effect's setting views, and back swaps
 * them back.
 */
package com.example.darshan.cartoonphotoeditor;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import effects.AllEffectHolder;
import effects.MyEffect;
import effects.NoEffect;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.input.VideoResourceInput;
import project.android.imageprocessing.output.ScreenEndpoint;

// Plays a video picked from the gallery through the chosen effect.
public class VideoActivity extends Activity implements ChangeFilterCallback {
    private FastImageProcessingPipeline pipeline;
    private FastImageProcessingView view;
    private GLTextureOutputRenderer input;
    private ScreenEndpoint screen;
    /**
     * The first graph is built with this effect's filter; later effects arrive through
     * filterChanged.
     */
    MyEffect currentEffect = new NoEffect();
    private BasicFilter currentFilter = null;
    LinearLayout settings_layout;
    LinearLayout effect_layout;
    boolean isSettingsOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);

        settings_layout = findViewById(R.id.viewsettings);
        effect_layout = findViewById(R.id.effects_menu);
        new AllEffectHolder(this, false).populateEffectView(effect_layout);

        view = findViewById(R.id.preview);
        pipeline = new FastImageProcessingPipeline();
        view.setPipeline(pipeline);
        input = new VideoResourceInput(view, this, Uri.parse(getIntent().getStringExtra("uri")));
        screen = new ScreenEndpoint(pipeline);
        // Links are made from the far end back: filter to screen, input to filter, then the input
        // becomes the root, so frames flow input → filter → screen.
        currentFilter = currentEffect.getFilter();
        currentFilter.addTarget(screen);
        input.addTarget(currentFilter);
        pipeline.addRootRenderer(input);
        pipeline.startRendering();
    }

    @Override
    public void onPause() {
        super.onPause();
        pipeline.pauseRendering();
    }

    @Override
    public void onResume() {
        super.onResume();
        pipeline.startRendering();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the filter in use now is queued here; each earlier filter was queued when it was
        // replaced.
        pipeline.addFilterToDestroy(currentFilter);
    }

    @Override
    public void onBackPressed() {
        if (isSettingsOn) {
            settings_layout.setVisibility(View.GONE);
            effect_layout.setVisibility(View.VISIBLE);
            isSettingsOn = false;
        } else {
            super.onBackPressed();
        }
    }

    public void buttonClicked(View view) {
        if (view.getId() == R.id.settings) {
            // An effect named "none" gets no settings panel, so the button does nothing.
            if (currentEffect.getName().equals("none")) {
                return;
            }
            // A second press while the settings are shown acts like back and returns to the effect
            // menu.
            if (isSettingsOn) {
                onBackPressed();
                return;
            }
            // Clearing first stops the views of an earlier opening, or of another effect, from
            // piling up.
            settings_layout.removeAllViews();
            currentEffect.addSettingViews(this, settings_layout);
            effect_layout.setVisibility(View.GONE);
            settings_layout.setVisibility(View.VISIBLE);
            isSettingsOn = true;
        }
    }

    @Override
    public void filterChanged(MyEffect effect) {
        currentEffect = effect;
        // Rendering is paused for the rewiring below and started again once the new filter is
        // linked on both sides.
        pipeline.pauseRendering();
        input.removeTarget(currentFilter);
        currentFilter.removeTarget(screen);
        // The old filter is not freed here; the pipeline is asked to destroy it.
        pipeline.addFilterToDestroy(currentFilter);
        currentFilter = currentEffect.getFilter();
        currentFilter.addTarget(screen);
        input.addTarget(currentFilter);
        pipeline.startRendering();
        // Asks for a frame at once, so the new effect shows without waiting.
        view.requestRender();
    }

    @Override
    public void requestRender() {
        // Passes a render request from a ChangeFilterCallback caller straight to the preview view.
        view.requestRender();
    }
}
