/*
 * Plain data holder for one practice question: its text, parse, note, source, year, status,
 * knowledge area and related ids. Each is stored as a nullable wrapper and exposed through a
 * getter and setter, with the question-id pair overriding the parent's accessors.
 */
package com.example.zonghenggongkao.Bean.question;

import android.os.Parcelable;

/**
 * 试题基类
 */

public abstract class AbstractSimpleQuestion extends AbstractQuestion implements Parcelable{

    private String knowledgeName;
    /**
     * Wrapper types mean every field reads null until its setter runs, so callers unboxing
     * getMock, getYear or the id getters must check for null first.
     */
    private Boolean mock;
    private String name;
    private String note;
    private String parse;
    private Integer practiceDetailId;
    private Integer questionId;
    private String source;
    private String status;
    private String stem;
    private Integer year;

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public Boolean getMock() {
        return mock;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getParse() {
        return parse;
    }

    public Integer getPracticeDetailId() {
        return practiceDetailId;
    }

    @Override
    public Integer getQuestionId() {
        return questionId;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getStem() {
        return stem;
    }

    public Integer getYear() {
        return year;
    }


    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public void setMock(Boolean mock) {
        this.mock = mock;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setParse(String parse) {
        this.parse = parse;
    }

    /**
     * Takes a primitive int that is boxed on assignment, so unlike the other setters this one
     * cannot put null back into the field.
     */
    public void setPracticeDetailId(int practiceDetailId) {
        this.practiceDetailId = practiceDetailId;
    }

    @Override
    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

}
