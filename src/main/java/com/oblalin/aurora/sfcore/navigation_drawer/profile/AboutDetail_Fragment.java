/*
 * Shows an editor for the user's about text, filled from the "oldTExt" argument, and saves the
 * text through ProfileAboutViewModel. onCreateView inflates the layout, locks the drawer through
 * the DrawerLocker host captured in onAttach, and observes the view model's NetworkResponse
 * LiveData. The observer hands each reply to handleHTTPSuccess, handleAPIError or handleHttpError.
 * A success posts an ActivityResultEvent on ActivityResultEventBus and leaves the screen. A
 * failure writes the opening text back to SharedPreferencesManager and leaves. onAttach must run
 * before onCreateView, because the drawer lock there uses myInterface.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile;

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
import com.oblalin.aurora.sfcore.Model.Profile.About.About;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.bus.event.ActivityResultEvent;
import com.oblalin.aurora.zeus.bus.eventbus.other.ActivityResultEventBus;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DrawerLocker;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory;
import com.oblalin.aurora.sfcore.viewmodels.Profile.ProfileAboutViewModel;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class AboutDetail_Fragment extends BaseFragment {
    /**
     * Bundle key: newInstance stores the starting text under it, and onCreateView reads it back
     * into oldTExt.
     */
    public static final String oldTExts = "oldTExt";
    String oldUserAboutText = "";
    EditText editText;
    Context activityContext;
    /**
     * The text the screen opened with. The back button and every failed save write it back to
     * SharedPreferencesManager, which undoes the edited text the save click stored.
     */
    String oldTExt;
    public ProgressBar pb;
    ScrollView scroll_view;
    Observer profileAboutObserver;
    /**
     * Root of the inflated layout. initProgress and onCreateView reach views through it, and
     * ClearMemory drops it.
     */
    WeakReference<View> rootView;
    ProfileAboutViewModel profileAboutViewModel;
    /**
     * Host activity cast in onAttach. It locks the drawer while editing, and the back button and
     * onPause unlock it.
     */
    private DrawerLocker myInterface;

    /**
     * Called from onDestroyView. It nulls the context, both texts, the edit box and the root
     * reference, and calls SharedPreferencesManager.reset(). Nulling activityContext also makes
     * the response handlers skip their work afterwards.
     */
    private void ClearMemory(){
        activityContext = null;
        SharedPreferencesManager.reset();
        oldTExt = null;
        oldUserAboutText = null;
        editText = null;
        if(rootView!=null){
            rootView.get().removeCallbacks(null);
            rootView = null;
        }
    }

    /**
     * A save counts as done only when the response is successful, has a body and no error body,
     * and the body status is not "error" (any case). It then posts an event with request code 121,
     * result code 1221 and the submitted aboutMe, and goes back. Any other outcome falls through
     * and restores oldTExt.
     */
    private void handleHTTPSuccess(Response<About> response, String aboutMe) {
        // Skipped once ClearMemory has nulled activityContext or the fragment is detached, because
        // every step below needs the activity.
        if (activityContext != null && isAdded()) {
            if (response != null && response.isSuccessful()) {
                if (response.errorBody() == null && response.body() != null) {
                    if (!response.body().getStatus().equalsIgnoreCase("error")) {
                        try {
                            SharedPreferencesManager.getInstance().commingfromAbout(true);
                            pb.setVisibility(View.VISIBLE);
                            ActivityResultEvent activityResultEvent = new ActivityResultEvent();
                            activityResultEvent.setAboutChanged(true);
                            activityResultEvent.setAboutText(aboutMe);
                            activityResultEvent.setData(null);
                            activityResultEvent.setRequestCode(121);
                            activityResultEvent.setResultCode(1221);
                            activityResultEvent.setAboutChanged(true);
                            ActivityResultEventBus.getBusInstance().sendEvent(activityResultEvent);
                            getActivity().onBackPressed();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Also reached after an exception in the try block, so an exception there
                        // also skips the restore of oldTExt below.
                        return;
                    }
                }
            }
            SharedPreferencesManager.getInstance().saveUserAboutText(oldTExt);
        }
    }

    /**
     * Sets the keyboard state to hidden, writes oldTExt back over the text stored at save time,
     * and leaves the screen.
     */
    private void handleAPIError(APIErrorResponse apiErrorResponse) {
        if (activityContext != null && isAdded()) {
            pb.setVisibility(View.VISIBLE);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            SharedPreferencesManager.getInstance().saveUserAboutText(oldTExt);
            getActivity().onBackPressed();
        }
    }

    /**
     * Handles HTTP-level failures the same way handleAPIError handles API errors.
     */
    private void handleHttpError(HttpErrorResponse httpErrorResponse) {
        if (activityContext != null && isAdded()) {
            pb.setVisibility(View.VISIBLE);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            SharedPreferencesManager.getInstance().saveUserAboutText(oldTExt);
            getActivity().onBackPressed();
        }
    }

    /**
     * The text travels in the arguments. A null or empty value makes onCreateView show the save
     * label; any other value shows the update label.
     */
    public static BaseFragment newInstance(String about) {
        BaseFragment fragment = new AboutDetail_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(oldTExts, about);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs rootView, so it runs only after inflation in onCreateView. The progress bar is tinted
     * with the brand color and runs indeterminate.
     */
    public void initProgress() {
        pb = rootView.get().findViewById(R.id.progress_bar_top_detail);
        ColorStateList colorStateList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        pb.setProgressTintList(colorStateList);
        pb.setBackgroundTintList(colorStateList);
        pb.setIndeterminateTintList(colorStateList);
        pb.setIndeterminate(true);
    }

    /**
     * If the host does not implement DrawerLocker, the error is logged through BugFenderUtil and
     * rethrown, because onCreateView calls myInterface.lockDrawer() without a null check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            myInterface = (DrawerLocker) activity;
        } catch (ClassCastException e) {
            BugFenderUtil.logErrorModule(e);
            throw new ClassCastException(activity.toString()
                    + " must implement MyInterface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set here and nulled in ClearMemory. The response handlers check it to tell whether the
        // view is still alive.
        activityContext = getActivity();
        oldTExt = getArguments().getString(oldTExts);
        rootView = new WeakReference<>(inflater.inflate(R.layout.sf_activity_about_detail_,null));
        LinearLayout mainLayout = rootView.get().findViewById(R.id.main_layout);
        initProgress();
        rootView.get().setVisibility(View.VISIBLE);
        Toolbar toolBar = rootView.get().findViewById(R.id.toolbar);
        toolBar.setBackgroundColor(SharedPreferencesManager.getBrandColor());
        myInterface.lockDrawer();
        RelativeLayout layoutBack = rootView.get().findViewById(R.id.backbutton_action);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        editText = rootView.get().findViewById(R.id.editText);
        scroll_view = rootView.get().findViewById(R.id.scroll_view);
        // The view model is scoped to this fragment, and its factory is keyed by the string
        // "profileAboutRepository".
        profileAboutViewModel = ViewModelProviders.of(this, new BaseViewModelFactory("profileAboutRepository")).get(ProfileAboutViewModel.class);
        // Sends each NetworkResponse to a handler by the type of the response it wraps. An
        // unrecognised type only hides the progress bar.
        profileAboutObserver = new Observer<NetworkResponse>() {
            @Override
            public void onChanged(NetworkResponse networkResponse) {
                if (isAdded()) {
                    if (networkResponse.getNetworkResposnse() instanceof APISuccessResponse) {
                        APISuccessResponse apiSuccessResponse = (APISuccessResponse) networkResponse.getNetworkResposnse();
                        // The success payload is read as a Retrofit Response<About>. The submitted
                        // text is read from the response extensions under "aboutMe".
                        handleHTTPSuccess((Response<About>) apiSuccessResponse.getResponseData(), (String) apiSuccessResponse.getResponseExtensions().get("aboutMe"));
                    } else if (networkResponse.getNetworkResposnse() instanceof APIErrorResponse) {
                        APIErrorResponse apiErrorResponse = (APIErrorResponse) networkResponse.getNetworkResposnse();
                        handleAPIError(apiErrorResponse);
                    } else if (networkResponse.getNetworkResposnse() instanceof HttpErrorResponse) {
                        HttpErrorResponse httpErrorResponse = (HttpErrorResponse) networkResponse.getNetworkResposnse();
                        handleHttpError(httpErrorResponse);
                    }
                    // Runs after whichever branch ran, so the progress bar a handler just showed
                    // ends hidden.
                    if (pb != null)
                        pb.setVisibility(View.GONE);
                }
            }
        };
        // Observing with the view lifecycle owner stops callbacks once the view is destroyed.
        profileAboutViewModel.fetchValueFromRepository().observe(getViewLifecycleOwner(), profileAboutObserver);

        // On gaining focus, the scroll view gets a fixed height of 270dp converted to pixels.
        // Losing focus does not change it back.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, MyUtility.convertDpToPixel(270, getActivity()));
                    scroll_view.setLayoutParams(params);
                }
            }
        });

        // Unlocks the drawer, restores oldTExt so the unsaved edit is dropped, hides the keyboard
        // through the application's InputMethodManager, then goes back.
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myInterface != null) {
                    myInterface.unlockDrawer();
                }
                SharedPreferencesManager.getInstance().saveUserAboutText(oldTExt);
                if (editText != null) {
                    InputMethodManager imm = (InputMethodManager) simpplr.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
                }
                getActivity().onBackPressed();
            }
        });
        editText.requestFocus();
        MyUtility.showKeyBoard();
        MyUtility.setCursorColor(editText, SharedPreferencesManager.getBrandColor());
        final TextView textViewAboutSave = rootView.get().findViewById(R.id.textViewAboutSave);
        final TextView textViewAboutHeading = rootView.get().findViewById(R.id.textviewHeader);
        textViewAboutHeading.setText(getResources().getString(R.string.profile_about));
        // The edited text is stored before the request is sent, which is why every failure path
        // writes oldTExt back. When offline, nothing is sent, and a NetworkActivity host shows a
        // connection error.
        textViewAboutSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyUtility.hideKeyBoard(editText);

                if (MyUtility.isConnected()) {
                    if (pb != null)
                        pb.setVisibility(View.VISIBLE);
                    SharedPreferencesManager.getInstance().saveUserAboutText(editText.getText().toString());
                    profileAboutViewModel.setProfileAboutData(editText.getText().toString());
                } else {
                    if (getActivity() instanceof NetworkActivity)
                        ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }

            }
        });
        // Non-empty starting text is shown with the cursor at its end and the update label.
        // Otherwise the box is blank and shows the save label.
        if (oldTExt != null && !oldTExt.isEmpty()) {
            editText.setText(oldTExt);
            textViewAboutSave.setText(getString(R.string.profile_about_update));
            editText.setSelection(editText.getText().length());
        } else {
            editText.setText("");
            editText.requestFocus();
            textViewAboutSave.setText(getString(R.string.profile_about_save));
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.EditAboutScreen.User_EditAbout.toString(),getActivity(),null);
        return rootView.get();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Hides the keyboard state and the progress bar, then runs ClearMemory before super tears down
     * the view.
     */
    @Override
    public void onDestroyView() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        pb.setVisibility(View.GONE);
        ClearMemory();
        super.onDestroyView();
    }


    /**
     * Runs on every pause, not only on back: it unlocks the drawer and hides the progress bar and
     * keyboard. This method and onResume cast the host to NavigationDrawerActivity, so the
     * fragment needs that host.
     */
    @Override
    public void onPause() {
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
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
