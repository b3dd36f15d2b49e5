/*
 * Reads the raw book template into one string and fills its placeholders from a book's detail
 * list. Returns "error" if the resource cannot be read.
 */
package cn.edu.velririx.util;

import android.content.Context;

import cn.edu.velririx.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Matcher;

/**
 * 书籍模板
 */
public class BookTemplate {
    /**
     * bookInfo needs at least eight String entries: 0 name, 1 author, 2 press, 3 year, 4 call
     * number, 5 library, 6 borrow state, 7 image. Fewer entries or a non-String throws.
     */
    public static String fillBookTemplate(Context context, List bookInfo) {
        try {
            StringBuffer sb = new StringBuffer("");
            BufferedReader br = new BufferedReader(new InputStreamReader(
                                    context.getResources()
                                    .openRawResource(R.raw.book)));
            String line = null;

            // readLine drops line terminators, so the template's lines are joined with no newline
            // between them.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();

            // Only the first occurrence of each placeholder is replaced, and quoteReplacement
            // keeps '$' and '\' literal. Because replacement runs 6 down to 0 and then 7, a value
            // containing a later placeholder gets filled too.
            return sb.toString()
            // 借阅状况
            .replaceFirst("#bookBorrowState#", Matcher.quoteReplacement((String) bookInfo.get(6)))
            // 借阅馆
            .replaceFirst("#bookLib#", Matcher.quoteReplacement((String) bookInfo.get(5)))
            // 索书号
            .replaceFirst("#bookGetNumber#", Matcher.quoteReplacement((String) bookInfo.get(4)))
            // 出版年
            .replaceFirst("#bookYear#", Matcher.quoteReplacement((String) bookInfo.get(3)))
            // 出版社
            .replaceFirst("#bookPress#", Matcher.quoteReplacement((String) bookInfo.get(2)))
            // 作者
            .replaceFirst("#bookAuthor#", Matcher.quoteReplacement((String) bookInfo.get(1)))
            // 书的名称
            .replaceFirst("#bookName#", Matcher.quoteReplacement((String) bookInfo.get(0)))
            // 图片
            .replaceFirst("#bookImage#", Matcher.quoteReplacement((String) bookInfo.get(7)));
        } catch (IOException e) {
            return "error";
        }
    }
}
