// Stand-in for Firebase instance ids (a cloud service with no server here).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
