/*
 * Use case that takes Unit and returns whatever the user info repository's getUserInfo returns; it
 * does no fetching, comparing or saving of its own.
 */
package userinfo;

import tf.UserInfoRepository;

import com.telmera.fsdapp.domain.userInfo.model.UserInfo;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import usecase.UseCase;

public final class GetUserInfoUseCase extends UseCase<UserInfo, Unit> {
  public final UserInfoRepository userInfoRepo;
  
  public GetUserInfoUseCase(@NotNull()
  UserInfoRepository userInfoRepo) {
    super();
    Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
    this.userInfoRepo = userInfoRepo;
  }
  
  @Override()
  public UserInfo execute(@NotNull()
  Unit params) {
    // A null argument throws before the repository is read.
    Intrinsics.checkNotNullParameter(params, "params");
    return userInfoRepo.getUserInfo();
  }
}
