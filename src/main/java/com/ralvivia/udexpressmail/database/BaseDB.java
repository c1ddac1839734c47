package com.ralvivia.udexpressmail.database;

/**
 * 数据库操作类的基类
 * </p>
 */
public abstract class BaseDB {
}
