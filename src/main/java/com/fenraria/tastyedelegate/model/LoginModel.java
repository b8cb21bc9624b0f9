package com.fenraria.tastyedelegate.model;

/**
 * The "login" variable of the forgotten-password layout; the layout stores it and reads nothing
 * from it.
 */
public class LoginModel {
}
