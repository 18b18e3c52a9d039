// Stand-in for the unserved Pangle DP content SDK: only the members this app calls.
package com.bytedance.sdk.dp;

/** Given with a quiz: the host reports the option the user picked. */
public interface IDPQuizHandler {
    void reportResult(int selectedAnswer);
}
