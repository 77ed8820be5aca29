package com.ch.changhai.vo;

/**
 * The app's modules whose use is reported to the server (UserActionUpload): each constant is
 * the module's name as the statistics record it.
 */
public enum UserUpload {
    一键报警, 一键金点子, 事务公开, 人大代表, 便民电话, 充电桩, 党代表, 医保, 卫计, 商圈, 在线报修, 就业, 微公益, 户籍,
    房屋租赁, 政务一键通, 政务资讯, 政协委员, 教育, 智慧书吧, 服务站, 桂林新鲜事, 武装, 残联, 民主议事, 民事调解, 民意调查,
    民政, 活动, 物业公告, 物业投诉, 物业服务, 物业缴费, 生活小常识, 生活服务, 登陆, 社保, 社区E法庭, 社区党建, 社区资讯, 综合,
    网上居委会, 邻里圈
}
