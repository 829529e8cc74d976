/*
 * Maps user information between database and domain models field for field. All nine values (id,
 * names, initials, driver flag, avatar URL, EULA acceptance and URL, and account id) stay in the
 * same order both ways.
 */
package com.telmera.fsdapp.framework.userInfo.model;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoModelMappersKt {
    public static final com.telmera.fsdapp.domain.userInfo.model.UserInfo convertDbUserInfoToGeneric(com.telmera.fsdapp.framework.userInfo.model.UserInfoDbModel userInfoDbModel) {
        // Null input gives null output here, while convertGenericUserInfoToDb throws on null.
        if (userInfoDbModel == null) {
            return null;
        }
        return new com.telmera.fsdapp.domain.userInfo.model.UserInfo(userInfoDbModel.getId(), userInfoDbModel.getFirstName(), userInfoDbModel.getLastName(), userInfoDbModel.getInitials(), userInfoDbModel.isDriver(), userInfoDbModel.getAvatarUrl(), userInfoDbModel.getEulaAccepted(), userInfoDbModel.getEulaUrl(), userInfoDbModel.getAccountId());
    }

    public static final com.telmera.fsdapp.framework.userInfo.model.UserInfoDbModel convertGenericUserInfoToDb(com.telmera.fsdapp.domain.userInfo.model.UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfoToConvert");
        // Adding a field means updating both mappers, or the round trip between database and
        // domain loses it.
        return new com.telmera.fsdapp.framework.userInfo.model.UserInfoDbModel(userInfo.getId(), userInfo.getFirstName(), userInfo.getLastName(), userInfo.getInitials(), userInfo.isDriver(), userInfo.getAvatarUrl(), userInfo.getEulaAccepted(), userInfo.getEulaUrl(), userInfo.getAccountId());
    }
}
