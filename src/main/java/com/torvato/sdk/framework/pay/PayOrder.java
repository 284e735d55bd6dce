package com.torvato.sdk.framework.pay;

/**
 * 支付订单。每个值只存一份，部分值有两个名字的存取方法：
 * serverOrderId = getOrderNo，orderSubject = getProductName，
 * roleServerId = getServerId，roleServerName = getServerName。
 */
public class PayOrder {

    private String amount;
    private String orderId;
    private String orderSubject;
    private String orderAttach;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String serverOrderId;
    private String payType;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /** 游戏订单号 */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSubject() {
        return orderSubject;
    }

    /** 商品名，同 getOrderSubject */
    public String getProductName() {
        return orderSubject;
    }

    public void setOrderSubject(String orderSubject) {
        this.orderSubject = orderSubject;
    }

    public String getOrderAttach() {
        return orderAttach;
    }

    public void setOrderAttach(String orderAttach) {
        this.orderAttach = orderAttach;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setRoleServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setRoleServerName(String serverName) {
        this.serverName = serverName;
    }

    /** SDK 服务端订单号（order_no_m） */
    public String getOrderNo() {
        return serverOrderId;
    }

    public void setServerOrderId(String serverOrderId) {
        this.serverOrderId = serverOrderId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Override
    public String toString() {
        return "PayOrder{amount=" + amount + ", orderId=" + orderId + ", orderSubject=" + orderSubject
                + ", orderAttach=" + orderAttach + ", roleId=" + roleId + ", roleName=" + roleName
                + ", roleLevel=" + roleLevel + ", serverId=" + serverId + ", serverName=" + serverName
                + ", serverOrderId=" + serverOrderId + ", payType=" + payType + "}";
    }
}
