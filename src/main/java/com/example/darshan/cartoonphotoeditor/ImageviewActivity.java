/*
 * Edits one photo, whose path and orientation arrive as intent extras, by running it through a GPU
 * pipeline. The graph is ImageResourceInput, then the current effect's filter, then both a JPEG
 * file endpoint and a BitmapOutput that feeds the visible ImageViewTarget. The GL view itself is
 * kept invisible. Choosing an effect swaps the filter through filterChanged, and device rotation
 * rotates the buttons, re-feeds a rotated copy of the bitmap, and records an EXIF orientation.
 * Save and share write the rendered JPEG and stamp that EXIF value. The activity also loads banner
 * and interstitial ads.
 */
package com.example.darshan.cartoonphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import effects.AllEffectHolder;
import effects.MyEffect;
import effects.NoEffect;

import java.io.File;
import java.io.IOException;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.input.ImageResourceInput;
import project.android.imageprocessing.output.BitmapOutput;
import project.android.imageprocessing.output.JPGFileEndpoint;

public class ImageviewActivity extends Activity implements ChangeFilterCallback {
    JPGFileEndpoint output;
    /**
     * Filled by getFaces with normalized face positions; stays as before when no face is found.
     */
    FaceDetails[] details;
    private FastImageProcessingPipeline pipeline;
    private FastImageProcessingView view;
    private GLTextureOutputRenderer input;
    ImageViewTarget imageView;
    private BitmapOutput bitmapOutput;
    Bitmap bmImg = null;
    /**
     * Set by setOrientationIndicator and written into saved files by saveExif; switchOrientation
     * reads it to decide the next rotation.
     */
    int exifOrientation = ExifInterface.ORIENTATION_NORMAL;
    /**
     * Starts with the no-op effect, so the first frame is the unprocessed image.
     */
    MyEffect currentEffect = new NoEffect();
    private BasicFilter currentFilter = null;
    LinearLayout settings_layout;
    LinearLayout effect_layout;
    AllEffectHolder effectHolder;
    String filter_name = null;
    /**
     * True while the effect's settings panel replaces the effect menu; both the back button and
     * the settings button close it.
     */
    boolean isSettingsOn = false;
    private static int MAX_IMAGE_DIMENSION = 1290;
    static int actions;
    private int mOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
    /**
     * Snaps the sensor angle to the nearest 90 only when it lies within 25 degrees of it. For
     * example, 70 rounds to 90 (off by 20) and is accepted, while 60 also rounds to 90 (off by 30)
     * and is ignored. The UI is re-oriented only when angle plus display rotation changes.
     */
    private CameraApplication.OrientationChangeListener mOrientationChangeListener =
            new CameraApplication.OrientationChangeListener() {
                @Override
                public void onOrientationChanged(int orientation) {
                    if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                        if (Math.abs(roundOrientation(orientation) - orientation) < 25) {
                            mOrientation = roundOrientation(orientation);
                            int orientationCompensation = mOrientation + Util.getDisplayRotation(ImageviewActivity.this);
                            if (mOrientationCompensation != orientationCompensation) {
                                mOrientationCompensation = orientationCompensation;
                                setOrientationIndicator(mOrientationCompensation);
                            }

                        }
                    }
                }
            };
    /**
     * Last compensation passed to setOrientationIndicator; starts at 0.
     */
    private int mOrientationCompensation = 0;
    RotateImageView saveBtn;
    RotateImageView shareBtn;
    RotateImageView galleryBtn;
    LinearLayout btnLO;
    /**
     * Becomes true on the first filterChanged; until then, save does nothing and share sends the
     * original file.
     */
    boolean applied;
    /**
     * original is the source path from the intent, and filePath is where the JPEG endpoint writes
     * for sharing.
     */
    String original, filePath;
    private InterstitialAd interstitialFbAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Reloads the interstitial after a failed load and after it is closed, so the gallery and save
     * buttons can show it whenever isLoaded is true.
     */
    private void loadAdmobInterstitial() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(ImageviewActivity.this);

        mInterstitialAd.setAdUnitId(getString(R.string.admob_instertial));


        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdFailedToLoad(int errorCode) {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Loaded once here, its callbacks only log, and the ad is released in onDestroy.
     */
    private void loadFacebookInterstitial() {
        interstitialFbAd = new InterstitialAd(this, getString(R.string.fb_interstitial_id));
        // Set listeners for the Interstitial Ad
        interstitialFbAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("TAG", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("TAG", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.i("errorcode", "onError: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("TAG", "Interstitial ad impression logged!");
            }
        });

        interstitialFbAd.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_imageview);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        loadAdmobInterstitial();
        loadFacebookInterstitial();

        settings_layout = findViewById(R.id.viewsettings);
        effect_layout = findViewById(R.id.effects_menu);
        effectHolder = new AllEffectHolder(this, false);
        effectHolder.populateEffectView(effect_layout);

        view = findViewById(R.id.preview);
        shareBtn = findViewById(R.id.share);
        saveBtn = findViewById(R.id.save);
        galleryBtn = findViewById(R.id.gallery);
        pipeline = new FastImageProcessingPipeline();
        // set view rendering the output of this pipeline
        view.setPipeline(pipeline);
        applied = false;
        // Requires the launching intent to carry extras with "path" and "orientation"; without
        // extras, getExtras is null and this throws.
        Bundle b = getIntent().getExtras();
        original = b.getString("path");
        int orientation = b.getInt("orientation");

        // hide the GL preview view
        view.setAlpha(0f);

        imageView = findViewById(R.id.image);
        try {
            // take into account orientation information when loading bmp
            bmImg = ImageHelper.getCorrectlyOrientedImage(this, original, orientation);
            imageView.setImageBitmap(bmImg);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            input = new ImageResourceInput(view, bmImg);
        } catch (Exception e) {
            Log.i("TAG", "onCreate: " + e.getMessage());
        }


        // Closes the screen when the image could not be turned into a pipeline input.
        if (input == null) {
            Toast.makeText(this, "Problem loading image", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // A fresh timestamped path, which may be null when the gallery folder does not exist.
        filePath = FileUtils.getNextFileName();
        output = new JPGFileEndpoint(this, false, filePath, false);

        // Sizes the hidden GL view to the input's pixel dimensions.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = input.getHeight();
        layoutParams.width = input.getWidth();
        view.setLayoutParams(layoutParams);
        bitmapOutput = new BitmapOutput(imageView);
        // Links input to currentFilter and currentFilter to both outputs; filterChanged and
        // resetFilter undo and rebuild exactly these three links.
        pipeline.addRootRenderer(input);
        pipeline.startRendering();
        currentFilter = currentEffect.getFilter();
        currentFilter.addTarget(output);
        currentFilter.addTarget(bitmapOutput);
        input.addTarget(currentFilter);
        ((CameraApplication) getApplication()).registerOrientationChangeListener(mOrientationChangeListener);
    }

    @Override
    public void onBackPressed() {
        // Back closes the settings panel first, and only leaves the screen when no panel is open.
        if (isSettingsOn) {
            settings_layout.setVisibility(View.GONE);
            effect_layout.setVisibility(View.VISIBLE);
            isSettingsOn = false;
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void switchOrientation() {
        // Toggles between two states: from normal it turns to 270. Any other stored orientation,
        // including 90 or 180, returns to 0.
        if (exifOrientation == ExifInterface.ORIENTATION_NORMAL) { // portrait
            setOrientationIndicator(270);

        } else { // landscape
            setOrientationIndicator(0);

        }
    }

    /**
     * Dispatches clicks by view id.
     */
    public void buttonClicked(View view) {
        if (view.getId() == R.id.share) {
            share();
        } else if (view.getId() == R.id.settings) {
            // The "none" effect has no settings, so the button is ignored.
            if (currentEffect.getName().equals("none")) {
                return;
            }
            if (isSettingsOn) {
                settings_layout.setVisibility(View.GONE);
                effect_layout.setVisibility(View.VISIBLE);
                isSettingsOn = false;
                return;
            }
            // Clears views from an earlier effect so settings are not added twice.
            if (settings_layout.getChildCount() > 0) {
                settings_layout.removeAllViews();
            }
            currentEffect.addSettingViews(this, settings_layout);
            effect_layout.setVisibility(View.GONE);
            settings_layout.setVisibility(View.VISIBLE);
            isSettingsOn = true;
        } else if (view.getId() == R.id.gallery) {

            Intent myIntent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

            myIntent.setType("image/*");
            // Request code 100 is the one onActivityResult handles.
            startActivityForResult(myIntent, 100);
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        } else if (view.getId() == R.id.rotate) {
            switchOrientation();
        } else if (view.getId() == R.id.save) {
            // Saving is ignored until an effect has been applied.
            if (!applied) {
                return;
            }
            // Each save gets a new timestamped name, so repeated saves make separate files. EXIF
            // is stamped after the file is written because ExifInterface opens an existing file.
            String url = FileUtils.getNextFileName();
            output.save2media(url);
            saveExif(url);
            Toast.makeText(this, "Saved to file:" + url, Toast.LENGTH_SHORT).show();
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    private void share() {
        try {
            String filename = original;
            // Without an applied effect, the original file is shared unchanged; otherwise, the
            // endpoint writes its temp file at filePath first.
            if (applied) {
                output.saveTmp();
                filename = filePath;
                saveExif(filename);
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            File file = new File(filename);
            Uri contentUri;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            } else {

                contentUri = Uri.fromFile(file);
            }

            share.setDataAndType(contentUri, "image/*");
            // Lets the receiving app read the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_SUBJECT, "A photo");
            share.putExtra(Intent.EXTRA_TEXT, "Photo made by\n https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "share"));
        } catch (Exception e) {
            Toast.makeText(this, "An Unexpected error occured", Toast.LENGTH_SHORT).show();
        }
    }

    FaceDetector.Face[] detectedFaces;
    private FaceDetector faceDetector;

    /**
     * Finds up to 4 faces and stores each as normalized values: eye midpoint x over width, 1 minus
     * (midpoint y plus 0.55 eye distances) over height, and eye distance over width. For w=1000,
     * h=800, midpoint (500,400) and eye distance 100, this gives 0.5, 1 - 455/800 = 0.43125, and
     * 0.1.
     */
    private void getFaces(Bitmap bmp) {
        float w = bmp.getWidth();
        float h = bmp.getHeight();
        detectedFaces = new FaceDetector.Face[4];
        faceDetector = new FaceDetector(bmp.getWidth(), bmp.getHeight(), 4);
        int facesFound = faceDetector.findFaces(bmp, detectedFaces);
        if (facesFound > 0) {
            details = new FaceDetails[facesFound];
            for (int i = 0; i < facesFound; i++) {

                FaceDetector.Face face = detectedFaces[i];
                PointF eyeMidPt = new PointF();
                face.getMidPoint(eyeMidPt);
                float eyesDis = face.eyesDistance();
                details[i] = new FaceDetails(eyeMidPt.x / w, 1 - (eyeMidPt.y + 0.55f * eyesDis) / h, eyesDis / w);
            }
        }
    }

    /**
     * This method rounds the orientation so that the UI display is in the natural
     * orientation. If the user rotates a full 360 degrees, the orientation should be:
     * 0, 90, 180, 270, 0. So we have to round the nearest 0, 90, 180, or 270. (Not
     * just by passing the orientation.
     */
    public static int roundOrientation(int orientation) {
        // Examples: 44 gives 89/90*90 = 0, 45 gives 90, and 316 gives 360 % 360 = 0.
        return ((orientation + 45) / 90 * 90) % 360;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        // Picking a new image relaunches this same activity with the picked path and orientation
        // instead of reloading in place.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {

            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            int orientation;
            // Needs a non-null cursor, a first row, and the DATA column; otherwise the user gets a
            // toast.
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(filePathColumn[0]) >= 0) {

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                orientation = cursor.getInt(cursor.getColumnIndex(filePathColumn[1]));
                cursor.close();
                Intent imageviewAct = new Intent(getApplicationContext(),
                        ImageviewActivity.class);

                imageviewAct.putExtra("orientation", orientation);
                imageviewAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                imageviewAct.putExtra("path", picturePath);
                startActivity(imageviewAct);
            } else {
                if (cursor != null) cursor.close();
                Toast.makeText(getApplicationContext(), "Could not load image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Turns every button and effect-menu icon to the new angle, then maps the angle to a pipeline
     * rotation and an EXIF tag. For example, 90 rotates the input by -90 and records ROTATE_90,
     * while 0 or any unmatched value keeps the bitmap upright and records NORMAL.
     */
    private void setOrientationIndicator(int degrees) {
        float rotation = 0;
        shareBtn.setDegree(degrees);
        saveBtn.setDegree(degrees);
        galleryBtn.setDegree(degrees);
        for (int i = 0; i < effect_layout.getChildCount(); i++) {
            // Each effect-menu child must contain a menuImage view, or iv is null here.
            RotateImageView iv = effect_layout.getChildAt(i).findViewById(R.id.menuImage);
            iv.setDegree(degrees);
        }
        if (degrees == 90) {
            rotation = -90f;
            exifOrientation = ExifInterface.ORIENTATION_ROTATE_90;
        } else if (degrees == 270) {
            rotation = 90f;
            exifOrientation = ExifInterface.ORIENTATION_ROTATE_270;
        } else if (degrees == 180) {
            rotation = 180f;
            exifOrientation = ExifInterface.ORIENTATION_ROTATE_180;
        } else
            exifOrientation = ExifInterface.ORIENTATION_NORMAL;
        if (rotation != 0) {
            // feed a rotated copy of the original bitmap to the pipeline
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            ((ImageResourceInput) input).setImage(Bitmap.createBitmap(bmImg, 0, 0, bmImg.getWidth(), bmImg.getHeight(), matrix, true));
        } else {
            ((ImageResourceInput) input).setImage(bmImg);
        }

        // Swaps in a fresh filter instance so the chain renders the new input.
        resetFilter();

    }

    /**
     * Open or write failures are only printed, so a file can stay without the orientation tag.
     */
    private void saveExif(String url) {
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exifInterface != null) {
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(exifOrientation));

            try {
                exifInterface.saveAttributes();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Pauses rendering while relinking, hands the old filter to the pipeline for destruction, and
     * links the effect's filter in its place. Rendering then restarts and a redraw is requested.
     */
    @Override
    public void filterChanged(MyEffect effect) {
        applied = true;
        currentEffect = effect;
        pipeline.pauseRendering();
        input.removeTarget(currentFilter);
        currentFilter.removeTarget(output);
        currentFilter.removeTarget(bitmapOutput);
        pipeline.addFilterToDestroy(currentFilter);
        currentFilter = currentEffect.getFilter();
        filter_name = effect.getName();
        currentFilter.addTarget(output);
        currentFilter.addTarget(bitmapOutput);
        input.addTarget(currentFilter);
        pipeline.startRendering();
        view.requestRender();
    }

    public void resetFilter() {
        pipeline.pauseRendering();
        input.removeTarget(currentFilter);
        currentFilter.removeTarget(output);
        currentFilter.removeTarget(bitmapOutput);
        pipeline.addFilterToDestroy(currentFilter);
        // Unlike filterChanged, this takes a new filter from getNewFilter and keeps the current
        // effect.
        currentFilter = currentEffect.getNewFilter(this);
        currentFilter.addTarget(output);
        currentFilter.addTarget(bitmapOutput);
        input.addTarget(currentFilter);
        pipeline.startRendering();
        view.requestRender();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((CameraApplication) getApplication()).unregisterOrientationChangeListener(mOrientationChangeListener);
        interstitialFbAd.destroy();
    }

    @Override
    public void requestRender() {
        view.requestRender();
    }
}
