/*
 * Refreshes the user's info by fetching it from the repository. If the fetched user differs from
 * the stored one, it clears the DataStore and PrefsStore. It then saves the info and passes the
 * EULA status and URL to the terms repository. If the fetch returns null, the method returns null
 * and touches no storage.
 */
package userinfo;

import tf.UserInfoRepository;

import com.telmera.fsdapp.domain.userInfo.model.UserInfo;

import datastore.DataStore;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import app.storage.PrefsStore;
import termsmodel.TermsAndConditionsInfo;
import pelvizo.TermsRepository;
import usecase.UseCase;

public final class UserInfoUseCase extends UseCase<UserInfo, Unit> {
  public final DataStore dataStore;
  public final PrefsStore prefsStore;
  public final UserInfoRepository userInfoRepo;
  public final TermsRepository termsAndConditionsRepository;

  public UserInfoUseCase(@NotNull DataStore dataStore, @NotNull PrefsStore prefsStore, @NotNull UserInfoRepository userInfoRepo, @NotNull TermsRepository termsAndConditionsRepository) {
    Intrinsics.checkNotNullParameter(dataStore, "dataStore");
    Intrinsics.checkNotNullParameter(prefsStore, "prefsStore");
    Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
    Intrinsics.checkNotNullParameter(termsAndConditionsRepository, "termsAndConditionsRepository");
    this.dataStore = dataStore;
    this.prefsStore = prefsStore;
    this.userInfoRepo = userInfoRepo;
    this.termsAndConditionsRepository = termsAndConditionsRepository;
  }

  public final boolean isDifferentUser(UserInfo userInfo, UserInfo userInfo2) {
    // When no user is stored the result is true, so the very first fetch also clears both stores;
    // otherwise the two ids are compared with !=.
    return userInfo2 == null || userInfo.getId() != userInfo2.getId();
  }

  public final void clearStoredData() {
    this.dataStore.clear();
    this.prefsStore.clear();
  }

  @Override // usecase.UseCase
  public UserInfo execute(@NotNull Unit params) {
    Intrinsics.checkNotNullParameter(params, "params");
    UserInfo userInfoMaybe = this.userInfoRepo.fetchUserInfo();
    if (userInfoMaybe == null) {
      return null;
    }
    // The stored info has to be read here, before saveUserInfo below overwrites it, or the
    // comparison would see the new user.
    if (isDifferentUser(userInfoMaybe, this.userInfoRepo.getStoredUserInfo())) {
      clearStoredData();
    }
    this.userInfoRepo.saveUserInfo(userInfoMaybe);
    this.termsAndConditionsRepository.setTermsInfo(new TermsAndConditionsInfo(userInfoMaybe.getEulaAccepted(), userInfoMaybe.getEulaUrl()));
    return userInfoMaybe;
  }
}
