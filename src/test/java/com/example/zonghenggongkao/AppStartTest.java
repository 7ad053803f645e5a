/*
 * Checks under Robolectric that the host app is a MyApplication that publishes itself as the
 * static context, and that a question used through the AbstractQuestion type keeps the ID set on
 * it.
 */
package com.example.zonghenggongkao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.example.zonghenggongkao.Bean.question.AbstractQuestion;
import com.example.zonghenggongkao.Bean.question.AbstractSimpleQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void hostStartsMyApplicationWhoseContextIsTheApplication() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MyApplication);
        // assertSame requires the very same object: the stored context is the application itself.
        assertSame(application, MyApplication.getContext());
    }

    @Test
    public void questionHeldAsAbstractQuestionGivesTheIdSetOnIt() {
        // An anonymous subclass with empty Parcelable methods is enough, since only the ID
        // accessors are used.
        AbstractQuestion question = new AbstractSimpleQuestion() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }
        };
        question.setQuestionId(42);
        // The int 42 is boxed on set and compared as an Integer on get.
        assertEquals(Integer.valueOf(42), question.getQuestionId());
    }
}
