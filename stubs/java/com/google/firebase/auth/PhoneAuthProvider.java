// Stand-in for Firebase's PhoneAuthProvider, for runs and tests on this machine only
// (the app only declares fields of its nested types).
package com.google.firebase.auth;

public class PhoneAuthProvider {

    public abstract static class OnVerificationStateChangedCallbacks {
    }

    public static class ForceResendingToken {
    }
}
