/*
 * Shows the notifications that the caller passes as a JSON array in the extra "notification";
 * ActHomeScreen fills that extra from its notification field. The text is parsed with Gson into
 * MdlNotification items and shown in a vertical RecyclerView, and screen tracking runs last.
 */
package info.bks.menu.Activity;

import Models.MdlNotification;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.base.BaseActivity;
import app.ui.base.adapters.NotificationAdapter;
import app.menu.ui.databinding.ActNotificationBinding;

import common.AppUtils;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import info.bks.menu.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ActNotification extends BaseActivity {
    // region Declarations
    public ActNotificationBinding binding;
    public ActNotification activity;
    public ArrayList<MdlNotification> notifications;
    // endregion

    // region onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.act_notification);
        activity=this;
        setupActionBar(R.string.app_name, true);
        AppUtils.setupToolbar(activity, binding.toolbar);
        AppUtils.loadBanner(binding.bannerView);
        // Set to null so that a missing or empty extra leaves it null. No adapter is set then, and
        // the list stays blank.
        notifications = null;
        String json = getIntent().getStringExtra("notification");
        if (json != null && json.length() > 0) {
            Gson converter = new Gson();
            // A TypeToken keeps the generic element type, which would be lost at runtime if only
            // the ArrayList class were given.
            Type type = new TypeToken<ArrayList<MdlNotification>>() {}.getType();
            notifications = converter.fromJson(json, type);
        }
        if (notifications != null) {
            NotificationAdapter adapter = new NotificationAdapter(activity, notifications);
            // The layout is vertical and not reversed, so the first parsed notification appears at
            // the top.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
        }
        AppUtils.trackScreen(activity);
    }
    // endregion

    // region onOptionsItemSelected
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int menuItemId = item.getItemId();
        if(menuItemId == android.R.id.home) {
            // The home button closes this screen, and the item still reaches super.
            activity.finish();
        }
        return super.onOptionsItemSelected(item);
    }
    // endregion
}
