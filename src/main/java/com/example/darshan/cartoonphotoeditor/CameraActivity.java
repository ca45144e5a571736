/*
 * Runs a live camera preview through a GPU filter chain and captures photos and videos from it.
 * Frames flow from VideoPreviewInput through the current effect's filter to two endpoints: a
 * ScreenEndpoint for display and recording, and a JPG endpoint for stills. filterChanged and
 * onResolutionChanged rebuild that chain while rendering is paused. Recording creates a muxer with
 * one video encoder and one audio encoder. The encoder listener counts them down and calls
 * onVideoRecorded after both stop. Orientation events from the application rotate the on-screen
 * buttons and set the EXIF orientation used for saved photos.
 */
package com.example.darshan.cartoonphotoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.serenegiant.encoder.MediaAudioEncoder;
import com.serenegiant.encoder.MediaEncoder;
import com.serenegiant.encoder.MediaMuxerWrapper;
import com.serenegiant.encoder.MediaVideoEncoder;

import effects.AllEffectHolder;
import effects.LivelyEffect;
import effects.MyEffect;

import input.VideoPreviewInput;

import java.io.File;
import java.io.IOException;

import output.ImageProcessingView;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.input.CameraPreviewInput;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.OnDemandJPGFileEndpoint;
import project.android.imageprocessing.output.ScreenEndpoint;

public class CameraActivity extends Activity implements ChangeFilterCallback, VideoPreviewInput.ResolutionChangedListener{

    private ImageProcessingView view;
     private FastImageProcessingPipeline pipeline;
    private GLTextureOutputRenderer input;
    RotateImageView  saveBtn;
    RotateImageView turnBtn;
    int exifOrientation;
    RotateImageView recordBtn;
    RotateImageView viewBtn;
    RotateImageView shareBtn;
    MediaPlayer mp;
    String videoFile;
    private MediaMuxerWrapper mMuxer;
    MyEffect currentEffect;
    int counter = 0;
    private BasicFilter currentFilter =  null;
    int encoders = 0;
    String filter_name = null;
    private boolean front = false;
    LinearLayout effect_layout;
    LinearLayout effect_settings;
    OnDemandJPGFileEndpoint output;
    private ScreenEndpoint screen;
    /**
     * Links the encoders to the preview. When the video encoder is prepared, it gets the current
     * device rotation and starts receiving frames. Each stopped encoder decrements the count set
     * in startRecording, and the last one to stop finalizes the video file.
     */
    private final MediaEncoder.MediaEncoderListener mMediaEncoderListener = new MediaEncoder.MediaEncoderListener() {
        @Override
        public void onPrepared(final MediaEncoder encoder) {
            if (encoder instanceof MediaVideoEncoder){
                MediaVideoEncoder video_encoder = (MediaVideoEncoder) encoder;
                video_encoder.setRotation(mOrientation);
                view.setVideoEncoder(video_encoder,-1);
                screen.startRecording(video_encoder);
            }

        }

        @Override
        public void onStopped(final MediaEncoder encoder) {
            // Both encoders must report before onVideoRecorded runs. With the count at 2, the
            // first stop leaves 1 and the second stop leaves 0.
            encoders--;
            if (encoder instanceof MediaVideoEncoder) {
                screen.stopRecording();
                view.setVideoEncoder(null,null);
            }
            if (encoders == 0){
                onVideoRecorded(videoFile);
            }
        }
    };
    String filePath;
    /**
     * Holds the device orientation rounded to 0, 90, 180 or 270, or ORIENTATION_UNKNOWN until the
     * first reading arrives. startRecording uses it to choose the video width and height.
     */
    private int mOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;

    private CameraApplication.OrientationChangeListener mOrientationChangeListener = new CameraApplication.OrientationChangeListener() {
        @Override
        public void onOrientationChanged(int orientation) {
            if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                // The compensation sums the device angle and the display rotation without
                // wrapping. Buttons are updated only when that sum changes, which avoids
                // restarting their animation on every sensor event.
                mOrientation = roundOrientation(orientation);
                // When the screen is unlocked, display rotation may change. Always
                // calculate the up-to-date orientationCompensation.
                int orientationCompensation = mOrientation
                        + Util.getDisplayRotation(CameraActivity.this);
                if (mOrientationCompensation != orientationCompensation) {
                    mOrientationCompensation = orientationCompensation;
                    setOrientationIndicator(mOrientationCompensation);
                }
            }
        }
    };

    /**
     * Holds the last angle applied to the buttons. Starting at 0 means an initial reading of 0
     * causes no button update.
     */
    private int mOrientationCompensation = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rating check runs first. Any exception from it is only printed, so the camera screen
        // still opens.
        try{AppRater.app_launched(this);}catch(Exception e){
            e.printStackTrace();
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE );
        this.getWindow(). setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        CameraApplication application = (CameraApplication) getApplication();
        application.registerOrientationChangeListener(mOrientationChangeListener);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("first",true);
        setContentView(R.layout.activity_camera);
        effect_settings = findViewById(R.id.viewsettings);
        effect_layout = findViewById(R.id.effects_menu);
        AllEffectHolder  holder = new AllEffectHolder(this,true);
        holder.populateEffectView(effect_layout);

        view = findViewById(R.id.preview);
        // HD video defaults to on when the screen is wider than 1000 px. The choice is written
        // back so that later reads of "hd_video" find a stored value.
        boolean hd = getScreenWidth()>1000;
        SharedPreferences sharedPreferences =  PreferenceManager.getDefaultSharedPreferences(this);
        boolean record_hd = sharedPreferences.getBoolean("hd_video", hd);
        sharedPreferences.edit().putBoolean("hd_video",record_hd).commit();

        turnBtn = findViewById(R.id.turn);
        saveBtn = findViewById(R.id.snap);
        viewBtn = findViewById(R.id.viewit);
        shareBtn = findViewById(R.id.share);
        recordBtn = findViewById(R.id.video);
        // The record button is hidden below JELLY_BEAN_MR2, so recording cannot be started on
        // those versions.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR2)recordBtn.setVisibility(View.GONE);
        shareBtn.setVisibility(View.GONE);
        viewBtn.setVisibility(View.GONE);

        pipeline = new FastImageProcessingPipeline();
        view.setPipeline(pipeline);
        input = new VideoPreviewInput(view,this);
        // The camera input is rotated 90 degrees counterclockwise once when the activity starts in
        // portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            input.rotateCounterClockwise90Degrees(1);
        }
        filePath = FileUtils.getNextFileName();
        screen = new ScreenEndpoint(pipeline);
        output = new OnDemandJPGFileEndpoint(this);
        // Initial wiring: input feeds the lively effect's filter, and that filter feeds both the
        // screen endpoint and the photo endpoint. The input must be added as a root renderer
        // before startRendering.
        currentEffect= new LivelyEffect(this);
        currentFilter = currentEffect.getFilter();
        currentFilter.addTarget(screen);
        currentFilter.addTarget(output);
        input.addTarget(currentFilter);
        pipeline.addRootRenderer(input);
        pipeline.startRendering();
        // Every touch on the preview goes to the camera input and is consumed by returning true.
        // If the input cannot handle the touch, the exception is only printed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    ((CameraPreviewInput) input).onTouchEvent(motionEvent);
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            }
        });

        // Applies the last orientation known to the application, so the buttons face the right way
        // before the first sensor event.
        setInitialOrientation();
    }
    boolean settings_visible = false;
    @Override
    public void onBackPressed() {
        // Back first closes the effect settings panel, if open, and restores the effects menu.
        // Only when the panel is closed does Back stop any recording and leave the activity.
        if (settings_visible){
            effect_settings.setVisibility(View.GONE);
            effect_layout.setVisibility(View.VISIBLE);
            settings_visible = false;
        }
        else {
            if(recording){
                screen.stopRecording();
                stopRecording();
            }
            super.onBackPressed();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {

        // Both volume keys take a photo. Returning true consumes the key, so the volume does not
        // change.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            snap();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            snap();
            return true;
        }
        if (keyCode  == KeyEvent.KEYCODE_BACK){
            onBackPressed();
            return false;
        }
          else return super.onKeyDown(keyCode, event);

    }


    @Override
    public void onPause() {
        super.onPause();
        ((CameraPreviewInput)input).onPause();
        // Recording is stopped on pause along with the camera. The encoders then report through
        // the listener, which finishes and saves the file.
        if(recording){
            screen.stopRecording();
            stopRecording();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((CameraApplication) getApplication()).unregisterOrientationChangeListener(mOrientationChangeListener);
        if (mp != null) mp.release();
    }

    @Override
    public void onResume() {
        super.onResume();

        // If resuming the camera or requesting a render throws anything, the activity is closed.
        // The sound setting is then re-read on each resume, so changes made elsewhere apply.
        try {
            if(input!=null)
                ((CameraPreviewInput)input).onResume();
            view.requestRender();
        } catch (Throwable t) {
            finish();

        }
        play_sound = PreferenceManager.getDefaultSharedPreferences(this).getBoolean ("play_sounds",true);
    }
    String lastMedia;
    public void snap(){

        // Each photo gets a fresh file name from FileUtils. It is saved with the EXIF orientation
        // last set by setOrientationIndicator and remembered as lastMedia for the view and share
        // buttons.
        String file = FileUtils.getNextFileName();
        output.save2media(file,exifOrientation,true);
        lastMedia =file;
        shareBtn.setVisibility(View.VISIBLE);
        viewBtn.setVisibility(View.VISIBLE);
        Toast.makeText(this,"Saved to media Gallery, file:"+file, Toast.LENGTH_SHORT).show();
        if (play_sound){
            // Any previous player is released before a new one is created, so only one shutter or
            // recording sound holds a MediaPlayer at a time.
            if (mp != null) mp.release();
            mp = MediaPlayer.create(this, R.raw.shutter);
            mp.start();
        }
    }





 boolean play_sound = true;

          boolean recording = false;
    /**
     * A single click handler for all buttons, dispatched on the view id. View and share do nothing
     * while recording or before any media exists.
     */
    public void buttonClicked(final View v){

      if (v.getId()==R.id.snap){
          snap();
      }
      else if (v.getId()==R.id.turn){
          front = !front;
          ((CameraPreviewInput)input).switchCamera(front);
      }
      else if (v.getId()==R.id.viewit){
          if (!recording) {
                if (lastMedia != null) {
                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    File f = new File (lastMedia);
                    // The media type is chosen by file suffix: "jpg" opens as an image, and
                    // anything else opens as a video. From Android N on, the file is passed
                    // through the FileProvider authority "<package>.fileprovider" with read
                    // permission granted, because plain file URIs cannot be given to other apps
                    // there.
                    if (lastMedia.endsWith("jpg")){
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                            intent.setDataAndType(FileProvider.getUriForFile(this,getPackageName()+".fileprovider",f), "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }else{
                            intent.setDataAndType(Uri.fromFile(f), "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                    }else{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                           intent.setDataAndType(FileProvider.getUriForFile(this,getPackageName()+".fileprovider",f), "video/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            intent.setDataAndType(Uri.fromFile(f), "video/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                    }
                    this.startActivity(intent);
                }

            }
      }
      else if (v.getId()==R.id.share){
          if (!recording) {
                if (lastMedia!=null){
                    this.share(lastMedia);
                }
            }
      }
      else if (v.getId()==R.id.video){
          // The flag flips before the outcome is known. Stopping only asks the muxer to stop, and
          // the icon and sound are reset later in onVideoRecorded. If startRecording fails, it
          // clears the flag and restores the icon itself.
          recording = !recording;
          if (recording) {
                if (play_sound){
                    if (mp != null) mp.release();
                    mp = MediaPlayer.create(this, R.raw.open);
                    mp.start();
                }
                RotateImageView record = (RotateImageView) v;
                record.setImageResource(R.drawable.rec);
                videoFile = FileUtils.getNextVideoFile();
                startRecording();
                Toast.makeText(this,"Recording ... press again to stop", Toast.LENGTH_SHORT).show();

            }else {
                stopRecording();
            }
      }
      else if (v.getId()==R.id.gallery){
          Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
          intent.setType("image/* video/*");
          // Request code 1 identifies the gallery pick in onActivityResult.
          startActivityForResult(intent, 1);
      }
      else if (v.getId()==R.id.adjustments){
          if (settings_visible) {

              effect_settings.setVisibility(View.GONE);
              effect_layout.setVisibility(View.VISIBLE);
              settings_visible = false;
          } else {
              // The settings views are rebuilt from the current effect each time the panel opens,
              // so they always match the filter in use.
              if(effect_settings.getChildCount()>0)effect_settings.removeAllViews();
              this.currentEffect.addSettingViews(this,effect_settings);
              effect_layout.setVisibility(View.GONE);
              effect_settings.setVisibility(View.VISIBLE);
              settings_visible = true;
          }
      }
    }
    private void share(String path) {
      try {

          Intent share = new Intent(Intent.ACTION_SEND);

          File f = new File(path);
          // The stream URI uses the same FileProvider rule as viewing. The MIME type and subject
          // follow the "jpg" suffix test. Any failure, including a path that FileProvider rejects,
          // ends in a toast.
          share.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", f) : Uri.fromFile(f));
          share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          if (path.endsWith("jpg")) {
              share.setType("image/jpeg");
              share.putExtra(Intent.EXTRA_SUBJECT, "A photo");
          } else {
              share.setType("video/mp4");
              share.putExtra(Intent.EXTRA_SUBJECT, "A video");
          }
          share.putExtra(Intent.EXTRA_TEXT, "Made by\n " + "https://play.google.com/store/apps/details?id=com.bestcartoon.changernucleon");

          startActivity(Intent.createChooser(share, "share"));
      } catch (Exception e) {
          Toast.makeText(this, "An Unexpected error occured", Toast.LENGTH_SHORT).show();
      }
  }
    private void startRecording() {
        // The counter is reset and then raised once before each encoder is created, so a
        // successful start leaves it at 2, matching the two onStopped calls that follow.
        encoders = 0;

        try {
            encoders++;

            mMuxer = new MediaMuxerWrapper(videoFile);
            // At 0 or 180 degrees, the video encoder uses the input's width and height as they
            // are; at 90 or 270 they are swapped. For example, a 1280x720 input held at 90 gives a
            // 720x1280 encoder. An unknown orientation takes the swapped branch.
            if (mOrientation == 0 || mOrientation == 180) {
                new MediaVideoEncoder( mMuxer, mMediaEncoderListener,input.getWidth(),input.getHeight());
            } else {
                new MediaVideoEncoder( mMuxer, mMediaEncoderListener, input.getHeight(), input.getWidth());
            }
            encoders++;
            new MediaAudioEncoder( mMuxer, mMediaEncoderListener);
            mMuxer.prepare();
            mMuxer.startRecording();

        } catch (final IOException e) {
            // An IOException from the muxer or encoders resets the recording state and the icon,
            // so the button can start again.
            recording = false;
            recordBtn.setImageResource(R.drawable.video);
            Toast.makeText(this, "Could not record video", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * request to stop recording
     */
    private void stopRecording() {
        // Setting the muxer to null makes repeated calls harmless. This matters because Back and
        // onPause can both call it after the screen endpoint is stopped.
        if (mMuxer != null) {
            mMuxer.stopRecording();
            mMuxer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri selectedImage = data.getData();
                // A URI whose text contains "/video/" is sent to VideoActivity as a string extra.
                // Any other pick is treated as an image and resolved to a file path and a stored
                // orientation.
                if (selectedImage.toString().contains("/video/")) {
                    Intent intent = new Intent(CameraActivity.this, VideoActivity.class);
                    intent.putExtra("uri", data.getData().toString());
                    startActivity(intent);
                    return;
                }
                String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.ORIENTATION};
                Cursor cursor = getContentResolver().query(selectedImage,filePathColumn, null, null, null);
                // Checks that there is at least one row and that a DATA column exists before
                // reading. Otherwise it closes the cursor and shows a toast.
                if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(filePathColumn[0]) >= 0) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    int orientationColumnIndex = cursor.getColumnIndex(filePathColumn[1]);
                    int orientation = cursor.getInt(orientationColumnIndex);
                    cursor.close();

                    Intent intent = new Intent(getApplicationContext(), ImageviewActivity.class);
                    intent.putExtra("path", picturePath);
                    intent.putExtra("orientation", orientation);
                    startActivity(intent);
                } else {
                    if (cursor != null) cursor.close();
                    Toast.makeText(getApplicationContext(), "Could not load image", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
    /**
     * Rounds to the nearest multiple of 90, with 360 folded to 0. For example, 44 gives 89/90*90 =
     * 0, 46 gives 90, and 350 gives 395/90*90 = 360, which becomes 0.
     */
    public static int roundOrientation(int orientation) {
        return ((orientation + 45) / 90 * 90) % 360;
    }

    private void setInitialOrientation() {
        final int orientation = ((CameraApplication)getApplication())
                .getLastKnownOrientation();
        // Without a known orientation, the defaults stay in place: mOrientation unknown and the
        // buttons at 0.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return;
        mOrientation = roundOrientation(orientation);
        int orientationCompensation = mOrientation
                + Util.getDisplayRotation(this);
        if (mOrientationCompensation != orientationCompensation) {
            mOrientationCompensation = orientationCompensation;
            // Uses instant rotation with no animation, since this runs during onCreate.
            saveBtn.setDegreeInstant(orientationCompensation);
            turnBtn.setDegreeInstant(mOrientationCompensation);
            viewBtn.setDegreeInstant(mOrientationCompensation);
            shareBtn.setDegreeInstant(mOrientationCompensation);
            recordBtn.setDegreeInstant(mOrientationCompensation);
        }

    }

    /**
     * The snap button rotates with animation, and the other buttons jump straight to the stored
     * compensation. The degree also sets the EXIF tag for the next photo and the rotation of the
     * effect menu icons, where 270 becomes -90. Any other value, including 0, takes the else
     * branch.
     */
    private void setOrientationIndicator(final int degree) {


        saveBtn.setDegree(degree);
        turnBtn.setDegreeInstant(mOrientationCompensation);
        viewBtn.setDegreeInstant(mOrientationCompensation);
        shareBtn.setDegreeInstant(mOrientationCompensation);
        recordBtn.setDegreeInstant(mOrientationCompensation);
        int effect_degree = 0;
        if (degree == 90){
            exifOrientation = ExifInterface.ORIENTATION_ROTATE_90;
            effect_degree= 90;
        }
        else if (degree == 270){
            exifOrientation = ExifInterface.ORIENTATION_ROTATE_270;
            effect_degree= -90;
        }
        else
            if (degree ==180 )  {
                exifOrientation = ExifInterface.ORIENTATION_ROTATE_180;
                effect_degree= 180;
            }
            else{
                exifOrientation = ExifInterface.ORIENTATION_NORMAL;
                effect_degree = 0;
            }


        // Every child of the effects menu is expected to contain a RotateImageView with id
        // menuImage.
        for (int i = 0; i<effect_layout.getChildCount();i++) {
            RotateImageView imageView = effect_layout.getChildAt(i).findViewById(R.id.menuImage);
            imageView.setDegree(effect_degree);


        }


    }
    @Override
    public void requestRender() {

    }
    /**
     * Swaps the effect while rendering is paused, so no frame runs through a half-wired chain. The
     * old filter is unlinked from the input and both endpoints, then handed to the pipeline to be
     * destroyed. A new filter from the chosen effect is then wired in its place.
     */
    @Override
    public void filterChanged(final  MyEffect effect) {
        currentEffect = effect;
        pipeline.pauseRendering();
        // With no current filter, the input is assumed to feed the screen directly, so that link
        // is removed instead.
        if(currentFilter == null){
          input.removeTarget(screen);

        } else {
            input.removeTarget(currentFilter);
            currentFilter.removeTarget(screen);
            currentFilter.removeTarget(output);
            pipeline.addFilterToDestroy(currentFilter);
        }
        currentFilter = currentEffect.getNewFilter(this);
        filter_name  = effect.getName();
        currentFilter.addTarget(screen);
        currentFilter.addTarget(output);
        input.addTarget(currentFilter);
        pipeline.startRendering();
        view.requestRender();
    }

    /**
     * Clears the recording flag at once, but posts the icon, sound, button and toast changes to
     * the UI thread. The media scan makes the new file visible in the gallery, and lastMedia
     * points view and share at it.
     */
    public void onVideoRecorded(final String filepath){
        recording = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recordBtn.setImageResource(R.drawable.video);
                if (play_sound){
                    if (mp != null) mp.release();
                    mp = MediaPlayer.create(CameraActivity.this, R.raw.success);
                    mp.start();
                }

                shareBtn.setVisibility(View.VISIBLE);
                viewBtn.setVisibility(View.VISIBLE);
                Toast.makeText(CameraActivity.this,"Saved video, file:"+filepath, Toast.LENGTH_SHORT).show();
            }
        });

      MediaScannerConnection.scanFile(
            this,
            new String[]{
                filepath
            },
            null,
            null
        );
        lastMedia = filepath;
    }


    /**
     * The same rewiring as filterChanged, but it keeps the current effect and builds a new filter
     * from it. This assumes a current filter already exists.
     */
    @Override
    public void onResolutionChanged() {
        pipeline.pauseRendering();
        input.removeTarget(currentFilter);
        currentFilter.removeTarget(screen);
        currentFilter.removeTarget(output);
        pipeline.addFilterToDestroy(currentFilter);
        currentFilter = currentEffect.getNewFilter(this);
        currentFilter.addTarget(screen);
        currentFilter.addTarget(output);
        input.addTarget(currentFilter);
        pipeline.startRendering();
        view.requestRender();
    }


    /**
     * Returns the display width in pixels. onCreate uses it only for the HD default.
     */
    private float getScreenWidth(){
        Display display = ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;

    }
    @Override
    public void setViewSize(final Camera.Size previewSize) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Display display = ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                float screen_width = size.x;
                float h = size.y;
                // The screen ratio is height over width, and the preview ratio is the camera width
                // over height. For example, a 1080x1920 screen gives 1.78. A 1280x720 preview also
                // gives 1.78, within 0.15, so the view fills the parent. A 640x480 preview gives
                // 1.33, which is off by 0.44, so the view becomes 1080 wide and 1440 high.
                double screenRatio = (double) h / screen_width;
                double previewRatio = previewSize.width / (double) previewSize.height;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                if (Math.abs(previewRatio - screenRatio) > 0.15) {
                    layoutParams.width = (int) screen_width;
                    layoutParams.height = (int) (screen_width * previewRatio);
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                view.setLayoutParams(layoutParams);
            }
        });
    }


}
