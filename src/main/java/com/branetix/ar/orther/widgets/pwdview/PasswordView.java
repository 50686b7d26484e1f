package com.branetix.ar.orther.widgets.pwdview;

/**
 * 密码控件应该具备的，操作/获取信息
 */
interface PasswordView {

    /**
     * 设置密码
     */
    void setPassword(String password);

    /**
     * 获取密码
     */
    String getPassWord();

    /**
     * 清空密码
     */
    void clearPassword();

    /**
     * 设置密码的输入回调
     * @param listener 密码的输入回调
     */
    void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener listener);

    /**
     * 设置密码的可见性
     * @param isVisible 是否可见
     */
    void setPasswordVisibility(boolean isVisible);

    /**
     * 切换密码的可见性
     */
    void togglePasswordVisibility();

    /**
     * 设置密码的输入类型
     * @param type 输入类型
     */
    void setPasswordType(PasswordType type);
}
