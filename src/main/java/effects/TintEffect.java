/*
 * Defines the "b&w plus" effect around a MySketchFilter built without a Context, with contrast
 * seeded. Its settings hold contrast and brightness sliders plus a ColorSeekBar. The colour picked
 * on that bar is split into red, green and blue and passed to the filter's setTint.
 */
package effects;

import android.content.Context;
import android.widget.LinearLayout;

import com.aus.cartoon.R;
import com.example.darshan.cartoonphotoeditor.ImageviewActivity;
import com.example.darshan.cartoonphotoeditor.utils.ColorSeekBar;

import filters.MySketchFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class TintEffect extends MyEffect {
    public TintEffect() {
        super();
        name = "b&w plus";
        filter = getNewFilter(null);
        drawableid = R.drawable.bw;
    }

    public BasicFilter getNewFilter(Context ctx) {
        filter = new MySketchFilter();
        // Contrast starts at 6, so its slider, with maximum 10, opens at 6.
        filter.setParameter(CONTRAST,6);
        return filter;
    }

    public void addSettingViews(final Context ctx, LinearLayout lay) {

        addContrastHandle(ctx, lay, filter);
        addBrightnessHandle(ctx, lay, filter);

        // The colour bar is added to the layout before it is configured. It uses the
        // material_colors array and a 0 to 100 range, and it starts at opaque white.
        ColorSeekBar colorSeekBar = new ColorSeekBar(ctx);
        lay.addView(colorSeekBar);

        colorSeekBar.setMaxValue(100);
        colorSeekBar.setColors(R.array.material_colors);
        colorSeekBar.setColorBarValue(0xFFFFFFFF);

        colorSeekBar.setBarHeight(10f);
        colorSeekBar.setThumbHeight(30f);
        colorSeekBar.setBarMargin(10f);
        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener()  {
            // For colour 0xFF3366CC the masks and shifts give 51, 102 and 204, and the alpha byte
            // is dropped. The cast needs filter to still be the MySketchFilter made by
            // getNewFilter.
            @Override
            public void onColorChangeListener(
                    int colorBarPosition, int alphaBarPosition, int color) {

                // split the picked color into its red, green and blue components
                ((MySketchFilter)filter).setTint((0x00ff0000 & color)>>16, (0x0000ff00 & color)>>8, (0x000000ff & color));
                // Only an ImageviewActivity host gets a re-render request here; any other context
                // still gets the new tint.
                if ( ctx instanceof ImageviewActivity){
                    ((ImageviewActivity)ctx).requestRender();
                }
            }
        });

    }
    }
