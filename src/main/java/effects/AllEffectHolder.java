/*
 * Builds a fixed array of twenty effects, most of them given the activity as context. For each
 * effect it inflates an effect_item row and puts the effect's drawable and name on the row's
 * RotateImageView, which draws the name as a label. The row is then added to the given layout. A
 * click on a row passes that effect to the activity cast to ChangeFilterCallback, so the activity
 * must implement that interface or the click throws ClassCastException.
 */
package effects;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.aus.cartoon.R;
import com.example.darshan.cartoonphotoeditor.ChangeFilterCallback;
import com.example.darshan.cartoonphotoeditor.RotateImageView;

// Fills the effects menu with one item per effect.
public class AllEffectHolder {

    /**
     * Serves as the context for the effects and the inflater, and receives the click callbacks.
     */
    private final Activity activity;
    private final boolean camera;

    public AllEffectHolder(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public void populateEffectView(LinearLayout layout) {
        // Menu position follows array order, and tests pick effects by index, so inserting or
        // reordering here shifts them. Each call creates new effect instances.
        MyEffect[] effects = {
                new NoEffect(),
                new LivelyEffect(activity),
                new FourCartoonEffect(activity),
                new FourCartoonEffect2(activity),
                new ToonEffect(activity),
                new PopEffect(),
                new InkEffect(activity),
                new GrungeEffect1(activity),
                new GrungeEffect2(activity),
                new OldPaperEffect(activity),
                new PaintEffect(activity),
                new OilEffect(activity),
                new WaterColorEffect(activity),
                new NoirEffect(activity),
                new TintEffect(),
                new PosterEffect(activity),
                new StampEffect(activity),
                new SubtleSketchEffect(activity),
                new ThermalEffect(activity),
                new MoreEffect(activity)
        };
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (final MyEffect effect : effects) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // parameters; addView below attaches it once.
            View item = inflater.inflate(R.layout.effect_item, layout, false);
            RotateImageView menuImage = item.findViewById(R.id.menuImage);
            menuImage.setImageResource(effect.getDrawableid());
            menuImage.setContentDescription(effect.getName());
            // Each row captures its own effect instance and sends that same object on every click,
            // so the activity always gets back the same object for that row.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChangeFilterCallback) activity).filterChanged(effect);
                }
            });
            layout.addView(item);
        }
    }
}
