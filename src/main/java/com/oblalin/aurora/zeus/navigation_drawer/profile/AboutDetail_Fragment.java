/*
 * Screen for editing the profile's About text. newInstance puts the current text and four other
 * profile values into the arguments; the text fills an EditText, and Save sends the typed text and
 * the four values through ProfileAboutViewModel. The observer attached in onCreateView routes each
 * LiveData result to handleHTTPSuccess, handleAPIError or handleHttpError. Either error, or a
 * successful response with a body, closes the screen through onBackPressed, and success also posts
 * an ActivityResultEvent carrying the saved text. SharedPreferencesManager holds the About text
 * throughout: it gets the typed text before the request, and the original text on back or failure.
 * The drawer is locked while the screen is open and unlocked on back or pause.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.bus.event.ActivityResultEvent;
import com.oblalin.aurora.zeus.bus.eventbus.other.ActivityResultEventBus;
import com.oblalin.aurora.zeus.model.Profile.about.AboutResponse;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DrawerLocker;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.APISuccessResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.zeus.viewmodels.Profile.ProfileAboutViewModel;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class AboutDetail_Fragment extends BaseFragment {
    /**
     * Argument keys written by newInstance. onCreateView and the Save click read them back.
     */
    public static final String oldTExts = "oldTExt";
    public static final String TIMEZONEIDKEY = "TIMEZONEIDKEY";
    public static final String FIRSTNAMEKEY = "FIRSTNAMEKEY";
    public static final String LASTNAMEKEY = "LASTNAMEKEY";
    public static final String SUPPORTEDLANGUAGEIDKEY = "SUPPORTEDLANGUAGEIDKEY";
    /**
     * Set in onCreateView and nulled in ClearMemory. Every view lookup in this class goes through
     * get().
     */
    WeakReference<View> rootView;
    String oldUserAboutText = "";
    public ProgressBar pb;
    EditText editText;
    /**
     * The text passed in at creation. It is written back to SharedPreferencesManager whenever the
     * edit is abandoned or fails.
     */
    String oldTExt;
    ScrollView scroll_view;
    private DrawerLocker myInterface;
    Context activityContext;
    ProfileAboutViewModel profileAboutViewModel;
    Observer profileAboutObserver;

    public AboutDetail_Fragment() {
        // Required empty public constructor
    }

    /**
     * Called from onDestroyView. The response handlers return early when activityContext is null,
     * so a network result that arrives after this is ignored.
     */
    private void ClearMemory() {
        activityContext = null;
        SharedPreferencesManager.reset();
        oldTExt = null;
        oldUserAboutText = null;
        editText = null;
        if (rootView != null) {
            rootView.get().removeCallbacks(null);
            rootView = null;
        }
    }

    /**
     * Restores the original text, hides the soft input and leaves the screen; the observer hides
     * pb after this returns. handleHttpError does the same for HTTP errors.
     */
    private void handleAPIError(APIErrorResponse networkResposnse) {
        if (activityContext == null || !isAdded())
            return;
        pb.setVisibility(View.VISIBLE);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        SharedPreferencesManager.getInstance().saveUserAboutText(oldTExt);
        getActivity().onBackPressed();
    }

    private void handleHTTPSuccess(Response<AboutResponse> responseData) {
        if (activityContext == null || !isAdded())
            return;
        try {
            // Only a response that Retrofit reports as successful, with no error body and a
            // non-null body, counts as success. Otherwise the original text is restored and the
            // screen stays open.
            if (responseData != null && responseData.isSuccessful() && responseData.errorBody() == null && responseData.body() != null) {
                SharedPreferencesManager.getInstance().commingfromAbout(true);
                pb.setVisibility(View.VISIBLE);
                // The event goes out on ActivityResultEventBus instead of as a real activity
                // result, with fixed request code 121 and result code 1221.
                ActivityResultEvent resultEvent = new ActivityResultEvent();
                resultEvent.setAboutChanged(true);
                // If the body's result or inner body is null, this throws. The catch below only
                // prints the stack trace, so the screen then stays open.
                resultEvent.setAboutText(responseData.body().getResult().getBody().getAbout());
                resultEvent.setData(null);
                resultEvent.setRequestCode(121);
                resultEvent.setResultCode(1221);
                resultEvent.setAboutChanged(true);
                ActivityResultEventBus.getBusInstance().sendEvent(resultEvent);
                getActivity().onBackPressed();
            } else {
                SharedPreferencesManager.getInstance().saveUserAboutText(oldTExt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleHttpError(HttpErrorResponse networkResposnse) {
        if (activityContext == null || !isAdded())
            return;
        pb.setVisibility(View.VISIBLE);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        SharedPreferencesManager.getInstance().saveUserAboutText(oldTExt);
        getActivity().onBackPressed();
    }

    /**
     * All five values go into the arguments bundle. onCreateView reads only oldTExt; the Save
     * click reads the other four and sends them with the new text.
     */
    public static BaseFragment newInstance(String oldTExt, String time_zone_id, String first_name, String last_name,
                                           String supported_language_id) {
        AboutDetail_Fragment fragment = new AboutDetail_Fragment();
        Bundle args = new Bundle();
        args.putString(oldTExts, oldTExt);
        args.putString(TIMEZONEIDKEY, time_zone_id);
        args.putString(FIRSTNAMEKEY, first_name);
        args.putString(LASTNAMEKEY, last_name);
        args.putString(SUPPORTEDLANGUAGEIDKEY, supported_language_id);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Needs rootView to be set, so onCreateView calls it after inflation. All three tints use the
     * brand color on an indeterminate bar.
     */
    public void initProgress() {
        pb = rootView.get().findViewById(R.id.progress_bar_top_detail);
        ColorStateList colors = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(colors);
        pb.setBackgroundTintList(colors);
        pb.setIndeterminateTintList(colors);
        pb.setIndeterminate(true);

    }

    /**
     * The host activity must implement DrawerLocker. If it does not, the cast failure is logged
     * and a new ClassCastException is thrown, so attaching fails.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            myInterface = (DrawerLocker) activity;
        } catch (ClassCastException ec) {
            BugFenderUtil.logErrorModule(ec);
            throw new ClassCastException(activity.toString() + " must implement MyInterface");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activityContext = getActivity();
        oldTExt = getArguments().getString(oldTExts);
        // Inflated with a null parent, so no container supplies layout params for the root view.
        rootView = new WeakReference<>(inflater.inflate(R.layout.activity_about_detail_, null));
        LinearLayout mainLayout = rootView.get().findViewById(R.id.main_layout);
        initProgress();
        rootView.get().setVisibility(View.VISIBLE);
        Toolbar toolbar = rootView.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        // Locked while editing. The back button and onPause unlock the drawer again.
        myInterface.lockDrawer();

        RelativeLayout rlBackBtn = rootView.get().findViewById(R.id.backbutton_action);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        editText = rootView.get().findViewById(R.id.editText);
        scroll_view = rootView.get().findViewById(R.id.scroll_view);

        profileAboutViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("profileAboutRepository")).get(ProfileAboutViewModel.class);
        profileAboutObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                if (isAdded()) {
                    // A null response only hides the progress bar.
                    if (networkResponse == null) {
                        if (pb != null)
                            pb.setVisibility(View.GONE);
                        return;
                    }
                    // Dispatch depends on the wrapper's type. Any other type matches none of these
                    // branches and only hides the progress bar below.
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        Response<AboutResponse> success = (Response<AboutResponse>) (networkResponse.getNetworkResposnse()).getResponseData();
                        handleHTTPSuccess(success);
                    } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                        APIErrorResponse error = (APIErrorResponse) networkResponse.getNetworkResposnse();
                        handleAPIError(error);
                    } else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                        HttpErrorResponse error = (HttpErrorResponse) networkResponse.getNetworkResposnse();
                        handleHttpError(error);
                    }
                    if (pb != null)
                        pb.setVisibility(View.GONE);
                }
            }
        };
        profileAboutViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), profileAboutObserver);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // On focus, the scroll view's height is set to 270dp, converted to pixels for
                    // the device. The height is not changed back when focus is lost.
                    scroll_view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyUtility.convertDpToPixel(270.0F, getActivity())));
                }
            }
        });

        rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myInterface != null) {
                    myInterface.unlockDrawer();
                }
                // Back discards the edit by writing the original text back before leaving.
                SharedPreferencesManager.getInstance().saveUserAboutText(oldTExt);
                if (editText != null) {
                    InputMethodManager imm = (InputMethodManager) simpplr.getInstance().getSystemService(simpplr.getInstance().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
                }
                getActivity().onBackPressed();
            }
        });
        editText.requestFocus();
        MyUtility.showKeyBoard();
        MyUtility.setCursorColor(editText, SharedPreferencesManager.getBrandColor());
        final TextView textViewAboutSave = rootView.get().findViewById(R.id.textViewAboutSave);
        TextView headerView = (TextView) rootView.get().findViewById(R.id.textviewHeader);
        headerView.setText(getResources().getString(R.string.profile_about));
        textViewAboutSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtility.hideKeyBoard(editText);
                // Offline, nothing is stored or sent. If the host is a NetworkActivity, it shows
                // its connection error.
                if (MyUtility.isConnected()) {
                    if (pb != null)
                        pb.setVisibility(View.VISIBLE);
                    // Missing arguments default to empty strings.
                    String time_zone_id = getArguments().getString(TIMEZONEIDKEY, "");
                    String first_name = getArguments().getString(FIRSTNAMEKEY, "");
                    String last_name = getArguments().getString(LASTNAMEKEY, "");
                    String supported_language_id = getArguments().getString(SUPPORTEDLANGUAGEIDKEY, "");
                    // The typed text is stored before the request. The error handlers later
                    // overwrite it with oldTExt.
                    SharedPreferencesManager.getInstance().saveUserAboutText(editText.getText().toString());
                    profileAboutViewModel.setProfileAboutData(editText.getText().toString(), time_zone_id, first_name, last_name, supported_language_id);
                } else {
                    if (getActivity() instanceof NetworkActivity) {
                        NetworkActivity baseActivity = (NetworkActivity) getActivity();
                        baseActivity.showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                    }
                }
            }
        });

        // A null or empty starting text gives an empty field and the Save label. Otherwise the
        // field is prefilled, the label reads Update, and the cursor moves to the end.
        if (oldTExt == null || oldTExt.isEmpty()) {
            editText.setText("");
            editText.requestFocus();
            textViewAboutSave.setText(getString(R.string.profile_about_save));
        } else {
            editText.setText(oldTExt);
            textViewAboutSave.setText(getString(R.string.profile_about_update));
            editText.setSelection(editText.getText().length());
        }

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.EditAboutScreen.User_EditAbout.toString(), getActivity(), null);
        return rootView.get();
    }


    /**
     * Writes nothing to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Must run before ClearMemory, because it uses getActivity and pb, and ClearMemory drops its
     * references.
     */
    @Override
    public void onDestroyView() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        pb.setVisibility(View.GONE);
        ClearMemory();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // On leaving, the host is cast to NavigationDrawerActivity to show its snack bar, the
        // drawer is unlocked, and the progress bar and keyboard are hidden.
        super.onPause();
        ((NavigationDrawerActivity) getActivity()).showSnackBar();
        if (myInterface != null) {
            myInterface.unlockDrawer();
        }
        if (pb != null)
            pb.setVisibility(View.GONE);
        if (editText != null)
            MyUtility.hideKeyBoard(editText);
    }

    @Override
    public void onResume() {
        ((NavigationDrawerActivity) getActivity()).showSnackBar();
        // The host's snack bar is shown before super.onResume runs.
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }
}
