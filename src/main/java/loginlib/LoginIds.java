package loginlib;

import app.constants.ViewIds;

/**
 * The view ids of the login screen (layout vzc_activity_login).
 */
public final class LoginIds {
    public static final int rootView = ViewIds.rootView;
    public static final int scrollview = ViewIds.scrollview;
    public static final int progressBarLoading = ViewIds.progressBarLoading;
    public static final int login_logo = ViewIds.login_logo;
    public static final int login_error_message = ViewIds.login_error_message;
    public static final int input_layout_username = ViewIds.input_layout_username;
    public static final int login_username_input = ViewIds.login_username_input;
    public static final int input_layout_password = ViewIds.input_layout_password;
    public static final int login_password_input = ViewIds.login_password_input;
    public static final int login_privacy_policy = ViewIds.login_privacy_policy;
    public static final int login_button = ViewIds.login_button;

    private LoginIds() {
    }
}
