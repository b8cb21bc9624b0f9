package com.fenraria.tastyedelegate.model;

import com.fenraria.tastyedelegate.viewModel.ServerResponse;

/**
 * An answer whose "data" is the driver: login, driver-profile and edit-profile send the same shape
 * as registration.
 */
public class LoginUserResponse extends ServerResponse {
}
