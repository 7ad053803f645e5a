/*
 * Base of all questions: subclasses store and return an Integer question ID.
 */
package com.example.zonghenggongkao.Bean.question;

/**
 * 试题最基础的类型
 */
public abstract class AbstractQuestion {

    public abstract Integer getQuestionId();

    public abstract void setQuestionId(Integer questionId);
}
