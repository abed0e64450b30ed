/*
 * Holds the login response fields that handleLogin copies into the stored user.
 */
package com.selvovel.ownerrent.login;

import com.selvovel.baserent.UserManager;

public class LoginEntity {


    public String token;
    public String html_token;
    public String mobile;
    public UserManager.UserEntity user_data;
}
