/*
 * Factory that chooses the view model from the string given at construction, not from the
 * requested class. VERIFY_EMAIL_REPOSITORY yields a VerifyEmailViewModel, and any other string
 * yields a DeepLinkHandlerViewModel, each with a new repository.
 */
package com.oblalin.aurora.verifyEmail;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.oblalin.aurora.deeplink.DeepLinkHandlerRepository;
import com.oblalin.aurora.deeplink.DeepLinkHandlerViewModel;
import com.oblalin.aurora.loginflow.verifyemail.VerifyEmailRepository;

public class BaseViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public static final String VERIFY_EMAIL_REPOSITORY = "verifyEmailRepository";
    public static final String DEEP_LINK_REPOSITORY = "deepLinkRepository";
    public String type;

    public BaseViewModelFactory(String type) {
        this.type = type;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // type must be non-null, and callers must pair it with the class they ask for, since
        // modelClass is ignored and the cast to T is unchecked.
        if (type.equals(VERIFY_EMAIL_REPOSITORY)) {
            VerifyEmailRepository repository = new VerifyEmailRepository();
            return (T) new VerifyEmailViewModel(repository);
        } else {
            DeepLinkHandlerRepository deepLinkHandlerRepository = new DeepLinkHandlerRepository();
            return (T) new DeepLinkHandlerViewModel(deepLinkHandlerRepository);
        }

    }
}
