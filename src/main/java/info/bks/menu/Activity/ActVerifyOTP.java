/*
 * Lets a user confirm an OTP and complete their name and city, then sends these to the server.
 * onCreate restores the user and the city list from JSON saved in preferences, fills the form and
 * sets up a city spinner whose first row is a placeholder. onClick checks the form in a fixed
 * order and, if it passes, posts a request built from the stored user and the entered values. Both
 * methods share the binding, user and cities fields, so onCreate must have run first, and both
 * preferences must hold saved JSON for the form to load.
 */
package info.bks.menu.Activity;

import Models.MdlCity;
import Models.MdlRequest.MdlReqLogin;
import Models.MdlUser;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import common.AppConstants;
import common.AppUtils;

import api.ApiTask;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.base.BaseActivity;
import app.ui.base.listeners.UpdateUserCallback;
import app.menu.ui.databinding.ActVerifyOtpBinding;

import info.bks.menu.R;

import java.util.ArrayList;
import java.util.List;

public class ActVerifyOTP extends BaseActivity implements View.OnClickListener {

    public ActVerifyOtpBinding binding;
    public ActVerifyOTP context;
    public MdlUser user;
    public ArrayList<MdlCity> cities;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.act_verify_otp);
        context = this;

        binding.submitButton.setOnClickListener(this);

        // When IsOtpRequire is "true" the user types the OTP; otherwise the saved OTPNumber goes
        // into the hidden field, and it still has to be exactly six characters to pass the check
        // in onClick.
        user = new Gson().fromJson((String) AppUtils.getPref(context, "PREF_USER", ""), MdlUser.class);
        if (user.IsOtpRequire.equalsIgnoreCase("true")) {
            binding.otpEdit.setText("");
            binding.otpEdit.setVisibility(View.VISIBLE);
        } else {
            binding.otpEdit.setText(user.OTPNumber);
            binding.otpEdit.setVisibility(View.GONE);
        }

        binding.mobileText.setText(user.MobileNo);
        binding.nameEdit.setText(user.Name);

        cities = new Gson().fromJson((String) AppUtils.getPref(context, "PREF_CITY", ""), new TypeToken<List<MdlCity>>() {
        }.getType());
        // The placeholder at index 0 shifts every saved city by one, which is why onClick treats
        // position 0 as no choice and reads ids by spinner position from this same list.
        MdlCity city = new MdlCity();
        city.City = "Select City";
        city.CityId = "-99";
        cities.add(0,city);
        ArrayAdapter<MdlCity> cityAdapter = new ArrayAdapter<>(context, R.layout.row_spinner_arrow, cities);
        cityAdapter.setDropDownViewResource(R.layout.row_spinner);
        binding.citySpinner.setAdapter(cityAdapter);

        // Picks the row whose CityId matches the saved user.City, ignoring case; with rows
        // placeholder, id 5 and id 7 and a saved City of 7, position 2 is shown, and with no match
        // the placeholder stays selected.
        int cityPosition = 0;
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).CityId.equalsIgnoreCase(user.City)) {
                cityPosition = i;
                break;
            }
        }
        binding.citySpinner.setSelection(cityPosition);
        binding.citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only a city named "other", in any case, shows the free-text field, and any other
                // row hides it; onClick later uses that visibility to decide which city value to
                // send.
                if (cities.get(i).City.toLowerCase().equalsIgnoreCase("other")) {
                    binding.cityEdit.setVisibility(View.VISIBLE);
                } else {
                    binding.cityEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                binding.cityEdit.setVisibility(View.GONE);

            }
        });

    }


    @Override
    public void onClick(View view) {
        if (binding.submitButton == view) {
            // The checks run in order and only the first failure is shown, so a blank name is
            // reported even when the city and OTP are also missing.
            if (binding.nameEdit.getText().toString().length() == 0) {
                showDialog("", "Please Enter Name", false, 3, null);
            } else if (cities == null || cities.size() == 0 || binding.citySpinner.getSelectedItemPosition() == 0) {
                showDialog("", "Please Select City", false, 3, null);

            } else if (binding.cityEdit.getVisibility() == View.VISIBLE && binding.cityEdit.getText().toString().length() == 0) {
                showDialog("", "Please Enter City", false, 3, null);
            } else if (binding.otpEdit.getText().toString().length() != 6) {
                showDialog("", "Please Enter OTP.", false, 3, null);

            } else {
                String url = AppConstants.BASE_URL + "EDUM01/UpdateUserData";
                MdlReqLogin req = new MdlReqLogin();
                req.MobileNo = user.MobileNo;
                req.PKUserId = user.PKUserId;
                req.OtpNo = binding.otpEdit.getText().toString();
                req.Name = binding.nameEdit.getText().toString().trim();
                // A city typed under "Other" is sent as its name in place of the id.
                req.City = binding.cityEdit.getVisibility() == View.VISIBLE ? binding.cityEdit.getText().toString().trim() : cities.get(binding.citySpinner.getSelectedItemPosition()).CityId;

                // Request key: the request fields joined with "|"
                String key = req.MobileNo + "|" +
                        req.PKUserId + "|" +
                        req.OtpNo + "|" +
                        req.Name + "|" +
                        req.City;

                req.MyKey = key;

                // The request goes out as JSON, and UpdateUserCallback is given both this activity
                // and the request that was sent.
                new ApiTask(context, url, new Gson().toJson(req), true, new UpdateUserCallback(this, req)).execute();


            }
        }
    }

}
