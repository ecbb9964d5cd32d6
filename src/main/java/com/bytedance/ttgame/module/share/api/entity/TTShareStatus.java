package com.bytedance.ttgame.module.share.api.entity;

/**
 * A status event of a share; this module sends none.
 */
public class TTShareStatus {
}
