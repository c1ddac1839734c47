/*
 * Unit of work that yields a T and may throw any exception.
 */
package com.ralvivia.udexpressmail.protocol.thread;

public abstract class Executable<T> {
    /**
     * UI执行线程之外，完成数据计算等工作
     */
    public abstract T execute() throws Exception;
}
