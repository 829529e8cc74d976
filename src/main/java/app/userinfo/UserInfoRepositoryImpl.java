/*
 * Keeps user info behind a local cache: getUserInfo returns the DAO copy and, only when that is
 * null, fetches from the service, stores it and reads the DAO again, so callers get whatever the
 * cache holds afterwards.
 */
package app.userinfo;

import com.telmera.fsdapp.domain.userInfo.model.UserInfo;

import sc.UserInfoService;
import sc.UserInfoDao;

import tf.UserInfoRepository;

public final class UserInfoRepositoryImpl implements UserInfoRepository {
	private final UserInfoService userInfoService;
	private final UserInfoDao userInfoDao;

	public UserInfoRepositoryImpl(UserInfoService userInfoService, UserInfoDao userInfoDao) {
		this.userInfoService = userInfoService;
		this.userInfoDao = userInfoDao;
	}

	@Override
	public UserInfo getUserInfo() {
		UserInfo cached = getCachedUserInfo();
		if (cached == null) {
			refreshUserInfo();
			cached = getCachedUserInfo();
		}
		return cached;
	}

	/**
	 * Overwrites the cached copy with a fresh fetch, whatever is stored.
	 */
	public void refreshUserInfo() {
		UserInfo fetched = fetchUserInfo();
		saveUserInfo(fetched);
	}

	@Override
	public UserInfo getCachedUserInfo() {
		return userInfoDao.getUserInfo();
	}

	@Override
	public UserInfo fetchUserInfo() {
		return userInfoService.fetchUserInfo();
	}

	@Override
	public void saveUserInfo(UserInfo userInfo) {
		userInfoDao.saveUserInfo(userInfo);
	}
}
