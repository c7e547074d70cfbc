/*
 * Shows a grid of resume template previews. ImageAdapter pairs each index of templatesArray
 * (drawable ids) with the name at the same index of namesOfTemplatesArray and loads the image
 * through Picasso. The launching intent's int extra "chose" decides what a tap does. Only when it
 * is 2 does the tapped index go into static ValueChoser and open Multiple_Layouts_Generation with
 * it as "position"; any other value shows a toast.
 */
package com.dranetra.resumebuilder.cv.cvmaker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranetra.resumebuilder.cv.cvmaker.helper.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

public class TemplatesSamples extends AppCompatActivity {
    private GridView gvShowTemplates;
    private  int x;
    private int chose;
    private Utils utils;
    /**
     * Holds the most recently tapped index. Being static, it outlives this activity instance.
     */
    static int ValueChoser;
    /**
     * Static nested adapter that reads only the static arrays, so it needs no outer activity
     * instance, just the Context it is given.
     */
    private static class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        Context context;

        ImageAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            this.context = context;
        }

        @Override
        public int getCount() {
            // The count comes from the names array, and getView indexes templatesArray with the
            // same position. Both arrays must keep equal length (32 each) and matching order.
            return namesOfTemplatesArray.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns no item object; the click handler works from position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Using the position as id makes id and position equal in the click callback.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            // A new row view is inflated once and its child lookups are cached in a ViewHolder
            // tag. Recycled views reuse that holder, so findViewById runs only for fresh views.
            if (view == null){
                holder = new ViewHolder();
                view = inflater.inflate( R.layout.item_grid_image_second, parent, false);
                holder.imageView = view.findViewById(R.id.image);
                holder.names = view.findViewById(R.id.names);
                holder.progressBar = view.findViewById(R.id.progress);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.names.setText(namesOfTemplatesArray[position]);
            // fit() scales the drawable to the ImageView's measured size. The placeholder shows
            // while loading, and the error drawable replaces it on failure.
            Picasso.get()
                   .load(templatesArray[position])
                   .placeholder(R.drawable.ic_launcher_background)
                   .error(R.drawable.ic_launcher_foreground)
                   .fit()
                   .into(holder.imageView, new Callback() {
                @Override
                public void onSuccess() {
                    // On success the image is shown and the spinner hidden. On error the reverse
                    // happens: the spinner stays visible and the image is hidden.
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);
                }
                @Override
                public void onError(Exception e) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.imageView.setVisibility(View.INVISIBLE);
                }
            });

            return view;
        }
    }
    private static class ViewHolder {
        ImageView imageView;
        TextView names;
        AVLoadingIndicatorView progressBar;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templates_samples);

        utils = new Utils();

        gvShowTemplates = findViewById(R.id.gv_templates_view_id);
        gvShowTemplates.setAdapter(new ImageAdapter(this));
        // The intent must carry extras, since getExtras() is dereferenced directly. If "chose"
        // itself is absent, getInt yields 0, which routes every tap to the toast.
        chose = getIntent().getExtras().getInt("chose");

        gvShowTemplates.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Example: with chose 2, tapping the third cell gives position 2. ValueChoser and
                // the "position" extra both become 2, which is "Professional Three".
                if ( chose == 2 ) {
                    ValueChoser = position;
                    utils.openNextActivityWithExtra(TemplatesSamples.this, Multiple_Layouts_Generation.class, "position", position);
                } else {
                    Utils.getInstance().showToast(TemplatesSamples.this, "First Fill the Required Fields to view Full Screen Preview");
                }
            }
        });
    }

    /**
     * Sixteen professional drawables followed by sixteen basic ones. Entry i must show the
     * template named at index i of namesOfTemplatesArray.
     */
    static Integer[] templatesArray = {
            R.drawable.professional_one, R.drawable.professional_two, R.drawable.professional_three, R.drawable.professional_four,
            R.drawable.professional_one_black, R.drawable.professional_two_orange, R.drawable.professional_one_blue,
            R.drawable.professional_three_blue, R.drawable.professional_three_orange, R.drawable.professional_four_orange,
            R.drawable.professional_two_black, R.drawable.professional_four_black, R.drawable.professional_one_green,
            R.drawable.professional_two_green, R.drawable.professional_three_green, R.drawable.professional_four_green,

            R.drawable.basic_one, R.drawable.basic_two, R.drawable.basic_three, R.drawable.basic_four,
            R.drawable.basic_one_black, R.drawable.basic_two_black, R.drawable.basic_four_black, R.drawable.basic_one_green,
            R.drawable.basic_two_green, R.drawable.basic_three_green, R.drawable.basic_four_green, R.drawable.basic_two_orange,
            R.drawable.basic_three_orange, R.drawable.basic_four_orange, R.drawable.basic_one_blue, R.drawable.basic_three_blue

    };
    /**
     * Parallel to templatesArray, entry for entry.
     */
    static private String[] namesOfTemplatesArray = {
            "Professional One","Professional Two", "Professional Three", "Professional Four","Professional One Black", "Professional Two Orange", "Professional One Blue",
            "Professional Three Blue", "Professional Three Orange", "Professional Four Orange","Professional Two Black", "Professional Four Black", "Professional One Green",
            "Professional Two Green", "Professional Three Green", "Professional Four Green",

            "Basic One", "Basic Two","Basic Three", "Basic Four", "Basic One Black", "Basic Two Black", "Basic Four Black", "Basic One Green",
            "Basic Two Green", "Basic Three Green","Basic Four Green", "Basic Two Orange", "Basic Three Orange",
            "Basic Four Orange", "Basic One Blue","Basic Three Blue"
    };
}
