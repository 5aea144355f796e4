/*
 * Holds the home layout's views: slider pager, notice text, medium radio group, standard grid and
 * banner ad, all found by id at construction. The root itself is cast to LinearLayout, so the
 * layout's top view must be one. ActHomeScreenDrawerBinding builds this binding on its content
 * view, so in that case the root is that child and not the whole screen.
 */
package app.menu.ui.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import info.bks.menu.R;

public class ActHomeScreenBinding extends ViewDataBinding {
    public final LinearLayout homeLayout;
    public final CommonToolbarBinding appBarInclude;
    public final Toolbar toolbar;
    public final ViewPager sliderPager;
    public final TextView txtNotice;
    public final RadioGroup radioGroupMedium;
    public final GridView gridStandard;
    public final AdView bannerView;

    public ActHomeScreenBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        homeLayout = (LinearLayout) root;
        appBarInclude = new CommonToolbarBinding(component, root.findViewById(R.id.appBarInclude));
        // Copied from the nested binding so callers reach the toolbar in one step.
        toolbar = appBarInclude.toolbar;
        sliderPager = root.findViewById(R.id.sliderPager);
        txtNotice = root.findViewById(R.id.txtNotice);
        radioGroupMedium = root.findViewById(R.id.radioGroupMedium);
        gridStandard = root.findViewById(R.id.gridStandard);
        bannerView = root.findViewById(R.id.bannerView);
    }
}
