// Stand-in for the host game SDK's ISecureService: the security module's report trigger.
package com.bytedance.ttgame.module.secure.api;

public interface ISecureService {
    void reportNow(String scene);
}
