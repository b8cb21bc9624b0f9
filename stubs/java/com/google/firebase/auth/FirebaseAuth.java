// Stand-in for FirebaseAuth, for runs and tests on this machine only (the app only declares a field of it).
package com.google.firebase.auth;

public class FirebaseAuth {
}
