/*
 * Lists the input modes a password view can be switched to through setPasswordType.
 */
package com.branetix.ar.orther.widgets.pwdview;

/**
 * 密码的输入类型枚举类
 */
public enum PasswordType {
    /**
     * 数字
     */
    NUMBER,
    /**
     * 文本
     */
    TEXT,
    /**
     * 文本可见
     */
    TEXTVISIBLE,
    TEXTWEB
}
