// Stand-in for the networking library's request priority, for runs and tests on this machine only.
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
