/*
 * Base type for every effect. Each subclass constructor fills name, filter and drawableid, usually
 * through its own getNewFilter override, and may override addSettingViews to add sliders. All
 * slider helpers go through getSeekbarView, which inflates a settingsbar row and seeds its SeekBar
 * from the filter's current parameter. Each later slider move is written back with setParameter,
 * and the host activity is then asked to re-render. The string constants are parameter keys; the
 * int constants are modes passed to filter constructors.
 */
package effects;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.aus.cartoon.R;
import com.example.darshan.cartoonphotoeditor.ImageviewActivity;
import com.example.darshan.cartoonphotoeditor.VideoActivity;

import project.android.imageprocessing.filter.BasicFilter;

public abstract class MyEffect{
    protected   String name;
    /**
     * Mode values passed to filter constructors; LivelyEffect passes NORMAL.
     */
    public static int  SPARSE=1;
    public static  int NOBLACK=2;
    public static  int NORMAL=3;
    /**
     * Parameter keys for BasicFilter getParameter and setParameter. Each slider uses one key to
     * pick the value it reads and writes.
     */
    public static String BRIGHTNESS="BRIGHTNESS";
    public static String CONTRAST="CONTRAST";
    public static String GAMMA="GAMMA";
    public static String LEVELS="LEVELS";
    public static String SATURATION="SATURATION";
    protected BasicFilter filter;
    protected int drawableid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BasicFilter getFilter() {
        return filter;
    }

    public void setFilter(BasicFilter filter) {
        this.filter = filter;
    }

    public int getDrawableid() {
        return drawableid;
    }

    public void setDrawableid(int drawableid) {
        this.drawableid = drawableid;
    }

    /**
     * The default returns null and leaves the filter field untouched. Subclasses override it to
     * build, store and return a new filter.
     */
    public  BasicFilter getNewFilter(Context ctx){
        return null;
    }

    /**
     * The contrast, brightness, gamma and levels sliders run from 0 to 10, and gamma reuses the
     * brightness icon. The saturation slider below runs from 0 to 20.
     */
    protected void  addContrastHandle(Context ctx,LinearLayout lay,BasicFilter filter){
        lay.addView(getSeekbarView(ctx,filter,10,R.drawable.contrast,CONTRAST));
    }

    protected void  addBrightnessHandle(Context ctx,LinearLayout lay,BasicFilter filter){
        lay.addView(getSeekbarView(ctx,filter,10,R.drawable.brightness,BRIGHTNESS));
    }
    protected void  addGammaHandle(Context ctx,LinearLayout lay,BasicFilter filter){
        lay.addView(getSeekbarView(ctx,filter,10,R.drawable.brightness,GAMMA));
    }
    protected void  addLevelsHandle(Context ctx,LinearLayout lay,BasicFilter filter){
        lay.addView(getSeekbarView(ctx,filter,10,R.drawable.levels,LEVELS));
    }
    protected void  addSaturationHandle(Context ctx,LinearLayout lay,BasicFilter filter){
        lay.addView(getSeekbarView(ctx,filter,20,R.drawable.saturation,SATURATION));
    }

    protected View getSeekbarView(final Context ctx, final BasicFilter filter, int max, int icon, final String parameter){
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout setbar=(LinearLayout)inflater.inflate(R.layout.settingsbar,null,false);

        SeekBar sb=setbar.findViewById(R.id.seekbar);
        ImageView iv=setbar.findViewById(R.id.icon);
        iv.setImageResource(icon);
        // Progress is set before setMax, while the SeekBar still has its default maximum of 100.
        // setMax then clamps it, so a stored 15 on a slider with maximum 10 shows as 10.
        sb.setProgress((int)filter.getParameter(parameter));
        sb.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        sb.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        sb.setMax(max);
        // The listener is attached last, so seeding progress and max above never writes back into
        // the filter.
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs for user drags and for programmatic changes alike, because fromUser is
                // ignored. Only ImageviewActivity and VideoActivity hosts get a re-render; any
                // other context just has the parameter updated.
                filter.setParameter(parameter,progress);
                if ( ctx instanceof ImageviewActivity){
                    ((ImageviewActivity)ctx).requestRender();
                }
                if ( ctx instanceof VideoActivity){
                    ((VideoActivity)ctx).requestRender();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        return setbar;
    }

    /**
     * The default leaves lay unchanged, so effects without an override add no sliders.
     */
    public  void addSettingViews(Context ctx,LinearLayout lay){
        ;
    }

}
