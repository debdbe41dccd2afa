/*
 * Opens a WhatsApp chat to a phone number with a prepared message. The user picks a country code,
 * types a number, and types a message or fills it from one of six preset buttons, then taps the
 * WhatsApp panel. onCreateView binds the views, shows a banner ad, links the picker to the number
 * field and routes all seven clicks to onClick. The send branch checks the number first and the
 * message second, and only then starts WhatsApp through an smsto URI; both fields are cleared only
 * after the activity starts.
 */
package com.dorlevex.beautyselfiecamera.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.dorlevex.beautyselfiecamera.R;
import com.hbb20.CountryCodePicker;
import com.pesonal.adsdk.AdManager;

public class WhatsAppMessageFragment extends Fragment implements View.OnClickListener {


    private LinearLayout bannerAdsLayout;
    private EditText phoneNumberEdit, messageEdit;
    private CountryCodePicker countryCodePicker;
    private Button hiButton, goodMorningButton, goodNightButton, goodAfternoonButton, howAreYouButton, whereAreYouButton;
    private ConstraintLayout whatsappLayout;
    private String tag = WhatsAppMessageFragment.class.getSimpleName();

    /**
     * Captured in bindViews and used by the ad manager, so it is only set once the view has been
     * created.
     */
    private Activity activity;
    public WhatsAppMessageFragment() {
        // Required empty public constructor
    }


    /**
     * Must run before anything else touches the fields, since they are all null until here.
     */
    private void bindViews(View rootView) {
        activity = getActivity();
        countryCodePicker = rootView.findViewById(R.id.fwm_ccp_CountryCode);
        phoneNumberEdit = rootView.findViewById(R.id.fwm_edit_PhoneNumber);
        messageEdit = rootView.findViewById(R.id.fwm_edit_Message);
        hiButton = rootView.findViewById(R.id.fwm_btn_Hi);
        goodMorningButton = rootView.findViewById(R.id.fwm_btn_GoodMorning);
        goodNightButton = rootView.findViewById(R.id.fwm_btn_GoodNight);
        goodAfternoonButton = rootView.findViewById(R.id.fwm_btn_GoodAfternoon);
        howAreYouButton = rootView.findViewById(R.id.fwm_btn_HowAreYou);
        whereAreYouButton = rootView.findViewById(R.id.fwm_btn_WhereAreYou);
        whatsappLayout = rootView.findViewById(R.id.fwm_cl_Whatsapp);
        bannerAdsLayout = rootView.findViewById(R.id.la_ll_BannerAds);


    }

    /**
     * Replaces whatever was typed, puts the cursor at the end and focuses the field so the user
     * can keep typing after a preset.
     */
    private void setMessageText(String text) {
        messageEdit.setText(text);
        messageEdit.setSelection(messageEdit.getText().length());
        messageEdit.requestFocus();
    }

    /**
     * Needs bindViews first, because it uses both activity and bannerAdsLayout.
     */
    private void loadBannerAd() {
        AdManager.getInstance(activity).showBanner(bannerAdsLayout, AdManager.BANNER_PRIMARY, AdManager.BANNER_SECONDARY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frm_whatsapp_messages, container, false);
        bindViews(rootView);
        loadBannerAd();
        // Registering the number field lets isValidFullNumber in onClick check the typed digits
        // against the chosen country.
        countryCodePicker.registerCarrierNumberEditText(phoneNumberEdit);
        hiButton.setOnClickListener(this);
        goodMorningButton.setOnClickListener(this);
        goodNightButton.setOnClickListener(this);
        goodAfternoonButton.setOnClickListener(this);
        howAreYouButton.setOnClickListener(this);
        whereAreYouButton.setOnClickListener(this);
        // The whole WhatsApp panel acts as the send button.
        whatsappLayout.setOnClickListener(this);

        return rootView;
    }

    /**
     * mobileNo arrives as country code followed by the number with no "+", as built in onClick.
     */
    public void openWhatsApp(String mobileNo, String message) {
        Log.e(tag, "openWhatsApp: Mobile Number: "+mobileNo );
        try {
            // The body is joined in encoded, so "#" or "%" stays text. For example, country code
            // "91" and "Hi" give "smsto:919876543210?body=Hi".
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobileNo + "?body=" + Uri.encode(message)));
            // Without WhatsApp, startActivity throws ActivityNotFoundException; the catch below
            // takes it and any other exception to the same toast.
            i.setPackage("com.whatsapp");
            startActivity(i);
            // Cleared only after the start succeeds, so a failure keeps the user's input.
            phoneNumberEdit.setText("");
            messageEdit.setText("");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Whatsapp not installed...", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onClick(View view) {
        // Only the preset branches use this.
        String value = "";

        switch (view.getId()) {
            case R.id.fwm_btn_Hi:
                value = "Hi";
                setMessageText(value);
                break;

            case R.id.fwm_btn_GoodMorning:
                value = "Good Morning";
                setMessageText(value);
                break;

            case R.id.fwm_btn_GoodNight:
                value = "Good Night";
                setMessageText(value);
                break;
            case R.id.fwm_btn_GoodAfternoon:
                value = "Good Afternoon";
                setMessageText(value);
                break;
            case R.id.fwm_btn_HowAreYou:
                value = "How are you?";
                setMessageText(value);
                break;
            case R.id.fwm_btn_WhereAreYou:
                value = "Where are you?";
                setMessageText(value);
                break;
            case R.id.fwm_cl_Whatsapp:
                Log.e(tag, "onCreateView: " + countryCodePicker.getSelectedCountryCode());
                // For example, country code "91" and input "9876543210" give "919876543210".
                String mobileNumber = countryCodePicker.getSelectedCountryCode() + phoneNumberEdit.getText().toString();
                String message = messageEdit.getText().toString();
                // The number is checked first, so an empty message is only flagged once the number
                // is valid.
                if (!phoneNumberEdit.getText().toString().isEmpty() && countryCodePicker.isValidFullNumber()) {
                    if (!message.isEmpty()) {
                        openWhatsApp(mobileNumber, message);
                    } else {
                        messageEdit.setError("Enter message");
                        messageEdit.requestFocus();
                    }
                } else {
                    phoneNumberEdit.setError("Enter valid number");
                    phoneNumberEdit.requestFocus();
                }

                break;
        }
    }
}
