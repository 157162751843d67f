/*
 * Keeps the app's on-device SQLite store: one lazily created shared helper owns a single writable
 * handle, and its methods read and rewrite the app grid with its folders, the hidden and locked
 * app sets, notes and theme rows. SQLiteOpenHelper calls onCreate when the file has no schema,
 * which builds ten tables and seeds wallpaper, theme, note and quote rows through seedData. When
 * the stored schema version is older, it calls onUpgrade, which copies six user tables aside,
 * rebuilds everything and copies them back. Every instance method other than the callbacks and
 * open works through the database field, so getInstance or open must set it first.
 */
package app.launcher.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lw.hitechthemer.launcher.utils.MyApplication;

import app.clock.LayoutUtils;
import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.home.layout.ThemeItem;
import app.notes2.NoteItem;
import app.ui.UiUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Extends SQLiteOpenHelper so that the platform chooses between onCreate and onUpgrade when the
 * file is first opened. The remaining methods are plain read and write helpers over the handle
 * that open or getInstance stores.
 */
public final class LauncherDatabase extends SQLiteOpenHelper {
    /**
     * Shared helper, null until the first getInstance call. getInstance writes it only inside its
     * synchronized block, and only after the handle is open.
     */
    public static LauncherDatabase instance;
    /**
     * Writable handle used by every read and write method here. On an instance made with the
     * constructor it is null until open runs; getInstance fills it before handing the helper out.
     */
    public SQLiteDatabase database;

    /**
     * Fills a newly created schema with fixed rows. onCreate calls it after all ten tables exist,
     * so every insert names a table that is there. It leaves TAB_APP_INFO, TAB_APP_FOLDER, both
     * app-set tables, RECENT_USED and TAB_WIDGET empty. Statements go to
     * LayoutUtils.execStatements four at a time, and the two leftover quote rows go straight to
     * execSQL. No statement has its own try, so one failing insert ends the method and reaches
     * onCreate's handler.
     */
    public static void seedData(SQLiteDatabase database) {

        // TAB_WALLPAPER gets WALLPAPER_NO 1 to 40, four rows per call, all with
        // IS_WALLPAPER_LOCKED 'NO'. SEQ_NO is left out, so AUTOINCREMENT numbers the rows 1 to 40
        // in the same order.
        LayoutUtils.execStatements(database, 
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 1,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 2,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 3,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 4,'NO');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 5,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 6,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 7,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 8,'NO');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 9,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 10,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 11,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 12,'NO');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 13,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 14,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 15,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 16,'NO');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 17,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 18,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 19,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 20,'NO');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 21,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 22,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 23,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 24,'NO');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 25,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 26,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 27,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 28,'NO');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 29,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 30,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 31,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 32,'NO');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 33,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 34,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 35,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 36,'NO');"
        );
        // Last wallpaper block; after it the table holds 40 rows. No method in this class reads
        // TAB_WALLPAPER.
        LayoutUtils.execStatements(database, 
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 37,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 38,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 39,'NO');",
        "insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 40,'NO');"
        );
        // Theme 1 is the only row that names IS_THEME_APPLIED, set to 'YES' with DOWNLOADS_NO
        // 1000. Themes 2 to 40 omit that column, so it stays NULL for them, and they get 0
        // downloads. SEQ_NO is again assigned by AUTOINCREMENT, and that numbering is the order
        // loadThemes reads back.
        LayoutUtils.execStatements(database, 
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, IS_THEME_APPLIED, DOWNLOADS_NO) values(1,'NO','YES', 1000);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(2,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(3,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(4,'NO',  0);"
        );
        // Themes keep the same pattern of four per call, with THEME_NO rising by one each row and
        // every lock flag 'NO'.
        LayoutUtils.execStatements(database, 
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(5,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(6,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(7,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(8,'NO',  0);"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(9,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(10,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(11,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(12,'NO',  0);"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(13,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(14,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(15,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(16,'NO',  0);"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(17,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(18,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(19,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(20,'NO',  0);"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(21,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(22,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(23,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(24,'NO',  0);"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(25,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(26,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(27,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(28,'NO',  0);"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(29,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(30,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(31,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(32,'NO',  0);"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(33,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(34,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(35,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(36,'NO',  0);"
        );
        // Closes the theme range at 40 rows, the same count as the wallpaper rows above.
        LayoutUtils.execStatements(database, 
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(37,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(38,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(39,'NO',  0);",
        "insert into TAB_THEME(THEME_NO,IS_THEME_LOCKED, DOWNLOADS_NO) values(40,'NO',  0);"
        );
        // This call mixes tables: two sample notes with explicit COL_NOTES_SEQ 1 and 2, then the
        // first two quotes. Because the notes take keys 1 and 2, the next keyless insert from
        // saveNote gets 3 from AUTOINCREMENT. For the same reason, onUpgrade has to clear these
        // notes before it restores saved ones.
        LayoutUtils.execStatements(database, 
        "insert into TAB_NOTES(COL_NOTES_SEQ,COL_NOTES_TITLE,COL_NOTES_DATA) values(1,'Test','Test Note 1');",
        "insert into TAB_NOTES(COL_NOTES_SEQ,COL_NOTES_TITLE,COL_NOTES_DATA) values(2,'Test','Test Note 2');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(1,'Albert Einstein','I am thankful to all who said no to me. It is because of them that I’m doing it myself.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(2,'A. P. J. Abdul Kalam','We should not give up and we should not allow the problem to defeat us.');"
        );
        // Each quote is a single-quoted SQL literal, so a plain apostrophe would end it early. The
        // texts use a typographic apostrophe or a backtick instead, as in rows 39 and 69.
        // QUOTES_SEQ is written explicitly because TAB_QUOTES has no key of its own.
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(3,'William Shakespeare','Love all, trust a few, do wrong to none.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(4,'Swami Vivekananda','You cannot believe in God until you believe in yourself.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(5,'Oscar Wilde','Anyone who lives within their means suffers from a lack of imagination.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(6,'Aristotle','It is during our darkest moments that we must focus to see the light.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(7,'Napoleon Hill','Our only limitations are those we set up in our own minds.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(8,'Abraham Lincoln','All that I am, or hope to be, I owe to my angel mother.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(9,'Plato','Human behavior flows from three main sources: desire, emotion, and knowledge.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(10,'Buddha','Health is the greatest gift, contentment the greatest wealth, faithfulness the best relationship.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(11,'Thomas Edison','Your worth consists in what you are and not in what you have.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(12,'Nelson Mandela','Education is the most powerful weapon which you can use to change the world.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(13,'Albert Einstein','Look deep into nature, and then you will understand everything better.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(14,'Henry Ford','Failure is simply the opportunity to begin again, this time more intelligently.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(15,'Martin Luther King Jr','Forgiveness is not an occasional act; it is a constant attitude.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(16,'A. P. J. Abdul Kalam','Let us sacrifice our today so that our children can have a better tomorrow.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(17,'William Shakespeare','A fool thinks himself to be wise, but a wise man knows himself to be a fool.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(18,'Napoleon Hill','Effort only fully releases its reward after a person refuses to quit.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(19,'Swami Vivekananda','Arise! Awake! and stop not until the goal is reached.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(20,'Abraham Lincoln','Most folks are as happy as they make up their minds to be.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(21,'Buddha','Do not dwell in the past, do not dream of the future, concentrate the mind on the present moment.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(22,'Nelson Mandela','After climbing a great hill, one only finds that there are many more hills to climb.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(23,'Albert Einstein','Life is like riding a bicycle. To keep your balance, you must keep moving.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(24,'Aristotle','It is the mark of an educated mind to be able to entertain a thought without accepting it.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(25,'Mother Teresa','God doesn’t require us to succeed, he only requires that you try.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(26,'Henry Ford','Thinking is the hardest work there is, which is probably the reason why so few engage in it.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(27,'Plato','Opinion is the medium between knowledge and ignorance.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(28,'Oscar Wilde','Always forgive your enemies; nothing annoys them so much.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(29,'Napoleon Hill','The starting point of all achievement is desire');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(30,'Abraham Lincoln','I am a slow walker, but I never walk back.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(31,'Thomas Edison','Just because something does not do what you planned it to do does not mean it is useless');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(32,'Nelson Mandela','As long as poverty, injustice and gross inequality persist in our world, none of us can truly rest.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(33,'William Shakespeare','God has given you one face, and you make yourself another.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(34,'Albert Einstein','Try not to become a man of success, but rather try to become a man of value.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(35,'Henry Ford','Obstacles are those frightful things you see when you take your eyes off your goal.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(36,'Martin Luther King Jr','We must accept finite disappointment but never lose infinite hope.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(37,'A. P. J. Abdul Kalam','You have to dream before your dreams can come true.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(38,'Swami Vivekananda','In one word, this ideal is that you are divine.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(39,'Napoleon Hill','If you can`t do great things, do small things in a great way.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(40,'Abraham Lincoln','Be sure you put your feet in the right place, then stand firm.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(41,'Buddha','You will not be punished for your anger, you will be punished by your anger.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(42,'Nelson Mandela','There is no passion to be found playing small - in settling for a life that is less than the one you are capable of living.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(43,'Albert Einstein','Pure mathematics is, in its way, the poetry of logical ideas.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(44,'Aristotle','Education is an ornament in prosperity and a refuge in adversity.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(45,'Thomas Edison','Our greatest weakness lies in giving up. The most certain way to succeed is always to try just one more time.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(46,'Henry Ford','Most people spend more time and energy going around problems than in trying to solve them.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(47,'Oscar Wilde','You can never be overdressed or overeducated.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(48,'Plato','Love is a serious mental disease.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(49,'Mother Teresa','Do not wait for leaders; do it alone, person to person.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(50,'A. P. J. Abdul Kalam','To become unique the challenge is to fight the hardest battle which anyone can imagine until you reach your destination.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(51,'William Shakespeare','Suspicion always haunts the guilty mind.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(52,'Napoleon Hill','The man who does more than he is paid for will soon be paid for more than he does.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(53,'Swami Vivekananda','Where can we go to find God if we cannot see Him in our own hearts and in every living being.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(54,'Abraham Lincoln','Give me six hours to chop down a tree and I will spend the first four sharpening the axe.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(55,'Buddha','Those who are free of resentful thoughts surely find peace.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(56,'Thomas Edison','If we did all the things we are capable of, we would literally astound ourselves.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(57,'Nelson Mandela','There is nothing like returning to a place that remains unchanged to find the ways in which you yourself have altered.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(58,'Albert Einstein','Anyone who has never made a mistake has never tried anything new.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(59,'Aristotle','Wishing to be friends is quick work, but friendship is a slow ripening fruit.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(60,'Oscar Wilde','Every saint has a past, and every sinner has a future.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(61,'Henry Ford','There is no man living that can not do more than he thinks he can.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(62,'Plato','No evil can happen to a good man, either in life or after death.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(63,'Martin Luther King Jr','You don’t need to see the whole staircase, just take the first step.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(64,'William Shakespeare','We know what we are, but know not what we may be.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(65,'Mahatma Gandhi','You must be the change you wish to see in the world.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(66,'Albert Einstein','If you want to live a happy life, tie it to a goal, not to people or things.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(67,'Mother Teresa','I alone cannot change the world, but I can cast a stone across the water to create many ripples.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(68,'Walt Whitman','Keep your face always toward the sunshine and shadows will fall behind you.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(69,'Thomas Edison','Many of life`s failures are people who did not realize how close they were to success when they gave up.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(70,'A. P. J. Abdul Kalam','If you want to shine like a sun, first burn like a sun.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(71,'Mahatma Gandhi','In a gentle way, you can shake the world.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(72,'Stephen King','The scariest moment is always just before you start.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(73,'Oscar Wilde','Experience is simply the name we give our mistakes.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(74,'Napoleon Hill','If you do not conquer self, you will be conquered by self.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(75,'Jim Rohn','You cannot change your destination overnight, but you can change your direction overnight.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(76,'Aristotle','The worst form of inequality is to try to make unequal things equal.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(77,'Napoleon Hill','Don`t wait. The time will never be just right.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(78,'William Shakespeare','There is nothing either good or bad but thinking makes it so.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(79,'Robert Frost','Education is the ability to listen to almost anything without losing your temper or your self-confidence.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(80,'Nelson Mandela','Live life as though nobody is watching, and express yourself as though everyone is listening.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(81,'Buddha','Just as a candle cannot burn without fire, men cannot live without a spiritual life.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(82,'Bruce Lee','The most dangerous person is the one who listens, thinks and observes.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(83,'Steve Jobs','The only way to do great work is to love what you do. If you have not found it yet, keep looking.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(84,'Elon Musk','When something is important enough, you do it even if the odds are not in your favor.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(85,'Albert Einstein','The measure of intelligence is the ability to change.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(86,'Plato','Honesty is for the most part less profitable than dishonesty.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(87,'Napoleon Hill','It is literally true that you can succeed best and quickest by helping others to succeed.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(88,'Martin Luther King Jr','Nothing in the world is more dangerous than sincere ignorance and conscientious stupidity.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(89,'Benjamin Franklin','By failing to prepare, you are preparing to fail.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(90,'Steve Jobs','If you really look closely, most overnight successes took a long time.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(91,'Napoleon Hill','Whatever the mind of man can conceive and believe, it can achieve.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(92,'Oscar Wilde','The only thing to do with good advice is to pass it on. It is never of any use to oneself.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(93,'Mother Teresa','If you judge people, you have no time to love them.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(94,'Thomas Edison','Opportunity is missed by most people because it is dressed in overalls and looks like work.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(95,'Albert Einstein','A ship is always safe at shore but that is not what it’s built for.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(96,'Martin Luther King Jr','Intelligence plus character, that is the goal of true education.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(97,'Robert Frost','Don`t ever take a fence down until you know why it was put up.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(98,'Elon Musk','It’s OK to have your eggs in one basket as long as you control what happens to that basket.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(99,'Walt Whitman','Re-examine all that you have been told, dismiss that which insults your soul.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(100,'Benjamin Franklin','Either write something worth reading or do something worth writing.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(101,'A. P. J. Abdul Kalam','One best book is equal to a hundred good friends, but one good friend is equal to a library.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(102,'William Shakespeare','Ignorance is the curse of God; knowledge is the wing wherewith we fly to heaven.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(103,'Swami Vivekananda','Truth can be stated in a thousand different ways, yet each one can be true.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(104,'Abraham Lincoln','Character is like a tree and reputation like a shadow. The shadow is what we think of it; the tree is the real thing.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(105,'Buddha','If you light a lamp for somebody, it will also brighten your path.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(106,'Nelson Mandela','One of the most difficult things is not to change society but to change yourself.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(107,'Aristotle','The energy of the mind is the essence of life.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(108,'Henry Ford','Whether you think you can, or you think you can not you are right.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(109,'Plato','Wise men speak because they have something to say; Fools because they have to say something.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(110,'Thomas Edison','Just because something doesn’t do what you planned it to do doesn’t mean it’s useless.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(111,'Oscar Wilde','To live is the rarest thing in the world. Most people exist, that is all.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(112,'Martin Luther King Jr','He who is devoid of the power to forgive is devoid of the power to love.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(113,'Mahatma Gandhi','A man is but a product of his thoughts. What he thinks he becomes.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(114,'Mother Teresa','Be faithful in small things because it is in them that your strength lies.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(115,'Walt Whitman','If you want me again look for me under your boot-soles.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(116,'Stephen King','Monsters are real, and ghosts are real too. They live inside us, and sometimes, they win.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(117,'Jim Rohn','The more you care, the stronger you can be.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(118,'Robert Frost','Never be bullied into silence. Never allow yourself to be made a victim. Accept no one’s definition of your life; define yourself.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(119,'Benjamin Franklin','Tell me and I forget, teach me and I may remember, involve me and I learn.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(120,'Elon Musk','The first step is to establish that something is possible; then probability will occur.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(121,'A. P. J. Abdul Kalam','Life is a difficult game. You can win it only by retaining your birthright to be a person.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(122,'William Shakespeare','Some are born great, some achieve greatness, and some have greatness thrust upon them.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(123,'Swami Vivekananda','The more we come out and do good to others, the more our hearts will be purified, and God will be in them.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(124,'Abraham Lincoln','If there is anything that a man can do well, I say let him do it. Give him a chance.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(125,'Buddha','To be angry is to let others’ mistakes punish yourself.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(126,'Nelson Mandela','As we are liberated from our own fear, our presence automatically liberates others.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(127,'Aristotle','Pleasure in the job puts perfection in the work.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(128,'Henry Ford','Anyone who stops learning is old, whether at twenty or eighty. Anyone who keeps learning stays young.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(129,'Plato','He who is not a good servant will not be a good master.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(130,'Thomas Edison','When you have exhausted all possibilities, remember this: you have not.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(131,'Oscar Wilde','I am so clever that sometimes I do not understand a single word of what I am saying.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(132,'Martin Luther King Jr','Love is the only force capable of transforming an enemy into friend.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(133,'Mahatma Gandhi','I will not let anyone walk through my mind with their dirty feet.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(134,'Mother Teresa','Spread love everywhere you go. Let no one ever come to you without leaving happier.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(135,'Walt Whitman','Battles are lost in the same spirit in which they are won.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(136,'Stephen King','Good books do not give up all their secrets at once.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(137,'Jim Rohn','If you don’t like how things are, change it! You’re not a tree.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(138,'Robert Frost','If we could not laugh we would all go insane.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(139,'Benjamin Franklin','In wine there is wisdom, in beer there is Freedom, in water there is bacteria.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(140,'Albert Einstein','All religions, arts and sciences are branches of the same tree.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(141,'A. P. J. Abdul Kalam','We have no ability to be equal to all have opportunities equal to their ability lane.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(142,'William Shakespeare','Things done well and with a care, exempt themselves from fear.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(143,'Swami Vivekananda','All the powers in the universe are already ours. It is we who have put our hands before our eyes and cry that it is dark.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(144,'Abraham Lincoln','Books serve to show a man that those original thoughts of his are not very new at all.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(145,'Buddha','One moment can change a day, one day can change a life and one life can change the world.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(146,'Nelson Mandela','Everyone can rise above their circumstances and achieve success if they are dedicated to and passionate about what they do.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(147,'Aristotle','Men create gods after their own image, not only with regard to their form but with regard to their mode of life.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(148,'Henry Ford','The only real mistake is the one from which we learn nothing.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(149,'Plato','There are two things a person should never be angry at, what they can help, and what they cannot.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(150,'Thomas Edison','Genius is one percent inspiration and ninety-nine percent perspiration.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(151,'Oscar Wilde','Never love anyone who treats you like you are ordinary.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(152,'Martin Luther King Jr','It is not enough to say we must not wage war. It is necessary to love peace and sacrifice for it.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(153,'Mahatma Gandhi','Happiness is when what you think, what you say, and what you do are in harmony.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(154,'Mother Teresa','Not all of us can do great things. But we can do small things with great love.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(155,'Walt Whitman','The real war will never get in the books.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(156,'Stephen King','We lie best when we lie to ourselves.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(157,'Jim Rohn','Discipline has within it the potential for creating future miracles.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(158,'Robert Frost','Home is the place where, when you have to go there, they have to take you in.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(159,'Benjamin Franklin','Never ruin an apology with an excuse.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(160,'Albert Einstein','he important thing is to not stop questioning. Curiosity has its own reason for existing.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(161,'A. P. J. Abdul Kalam','Man needs difficulties because to enjoy the success that they need to.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(162,'William Shakespeare','The empty vessel makes the loudest sound.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(163,'Swami Vivekananda','External nature is only internal nature writ large.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(164,'Abraham Lincoln','The leading rule for the lawyer, as for the man of every calling, is diligence.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(165,'Buddha','To keep the body in good health is a duty; otherwise, we shall not be able to keep our mind strong and clear.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(166,'Nelson Mandela','To be free is not merely to cast off one’s chains, but to live in a way that respects and enhances the freedom of others.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(167,'Aristotle','There was never a genius without a tincture of madness.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(168,'Henry Ford','You can’t build a reputation on what you are going to do.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(169,'Plato','Knowledge without justice ought to be called cunning rather than wisdom.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(170,'Thomas Edison','I have not failed. I’ve just found 10,000 ways that won’t work.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(171,'Oscar Wilde','The books that the world calls immoral are books that show the world its own shame.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(172,'Martin Luther King Jr','A man who won’t die for something is not fit to live.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(173,'Mahatma Gandhi','The weak can never forgive. Forgiveness is an attribute of the strong.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(174,'Mother Teresa','The hunger for love is much more difficult to remove than the hunger for bread.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(175,'Walt Whitman','I swear to you, there are divine things more beautiful than words can tell.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(176,'Stephen King','When all else fails, give up and go to the library.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(177,'Jim Rohn','Life is not just the passing of time. Life is the collection of experiences and their intensity.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(178,'Robert Frost','Do not ever take a fence down until you know why it was put up.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(179,'Benjamin Franklin','Well done is better than well said.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(180,'Albert Einstein','Life is like riding a bicycle. To keep your balance you must keep moving.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(181,'A. P. J. Abdul Kalam','Excellence is a continuous process and not an accident.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(182,'Swami Vivekananda','When an idea exclusively occupies the mind, it is transformed into an actual physical or mental state.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(183,'Abraham Lincoln','You have to do your own growing no matter how tall your grandfather was.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(184,'Buddha','Your purpose in life is to find your purpose and give your whole heart and soul to it.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(185,'Albert Einstein','Imagination is more important than knowledge. Knowledge is limited. Imagination encircles the world.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(186,'Aristotle','The greatest virtues are those which are most useful to other persons.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(187,'Henry Ford','Don’t find fault, find a remedy; anybody can complain.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(188,'Plato','Poetry is nearer to vital truth than history.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(189,'Martin Luther King Jr','We must accept finite disappointment, but never lose infinite hope.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(190,'Mahatma Gandhi','Live as if you were to die tomorrow. Learn as if you were to live forever.');"
        );
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(191,'Mother Teresa','The most terrible poverty is loneliness, and the feeling of being unloved.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(192,'Walt Whitman','My words itch at your ears till you understand them.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(193,'Stephen King','Only enemies speak the truth; friends and lovers lie endlessly, caught in the web of duty.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(194,'Napoleon Hill','If you can not do great things, do small things in a great way.');"
        );
        // Last group of four, ending at QUOTES_SEQ 198. Counting from the call that starts at
        // quote 3, 49 calls of four cover quotes 3 to 198.
        LayoutUtils.execStatements(database, 
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(195,'Jim Rohn','Happiness is not something you postpone for the future; it is something you design for the present.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(196,'Robert Frost','I am not confused. I am just well mixed.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(197,'Benjamin Franklin','Instead of cursing the darkness, light a candle.');",
        "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(198,'Elon Musk','I think it is possible for ordinary people to choose to be extraordinary.');"
        );
        // The final two quotes do not fill a group of four, so each goes through execSQL on its
        // own.
        database.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(199,'Nelson Mandela','May your choices reflect your hopes, not your fears.');"
        );
        // Row 200 ends the seed set: 40 wallpapers, 40 themes, 2 notes and 200 quotes.
        database.execSQL("insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(200,'William Shakespeare','My words fly up, my thoughts remain below; Words without thoughts never to heaven go.');"
        );
    }

    /**
     * Lazily builds the one shared helper from the application context. The method is
     * synchronized, so two threads calling it at once cannot both see null and each build a helper
     * with its own open handle.
     */
    public static synchronized LauncherDatabase getInstance() {
        // instance is tested and written only inside this method, so for callers that go through
        // it the check and the assignment act as one step.
        if (instance == null) {
            // Schema version 170 is what SQLiteOpenHelper compares with the version stored in the
            // file. No schema leads to onCreate and a lower stored number to onUpgrade. A higher
            // stored number leads to onDowngrade, which this class does not override, so the
            // platform default refuses to open. Raising this number is what makes onUpgrade run.
            LauncherDatabase helper = new LauncherDatabase(
                    MyApplication.appContext,
                    "com_lw_hitechthemer_launcher.db",
                    null,
                    170
            );
            // getWritableDatabase is where onCreate or onUpgrade actually runs, so the first call
            // here can take as long as the whole seed or migration. The handle is stored before
            // instance is set, so no caller receives a helper whose database is still null.
            helper.database = helper.getWritableDatabase();
            instance = helper;
        }

        return instance;
    }

    /**
     * Checks sqlite_master for any schema object whose tbl_name equals the given name. onUpgrade
     * relies on it to skip backups and restores for tables that are absent.
     */
    public static boolean tableExists(SQLiteDatabase database, String tableName) {
        // A null name returns false without querying the database.
        if (tableName == null) {
            return false;
        }
        boolean tableExists = false;
        // The name is bound as a parameter rather than spliced into the SQL. DISTINCT collapses
        // the several sqlite_master rows a table can have, since its indexes carry the same
        // tbl_name. Try-with-resources closes the cursor on every path.
        try (Cursor cursor = database.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{tableName})) {
            // Any count above zero means the name is present; for example, TAB_NOTES gives one row
            // after DISTINCT.
            if (cursor != null && cursor.getCount() > 0) {
                tableExists = true;
            }
        }
        return tableExists;
    }

    /**
     * Rebuilds the saved grid as a list of AppInfo in ICON_NO order, reading each FOLDER tile's
     * contents from TAB_APP_FOLDER. It is the read side of saveAppLayout, which writes ICON_NO as
     * the list index, so a saved list comes back in the same order.
     */
    public final ArrayList getAppInfos() {
        String[] columns = new String[]{
                "ICON_NO",
                "APP_NAME",
                "PACKAGE_NAME",
                "COL_ACTIVITY_NAME",
                "TILE_TYPE",
                "FOLDER_ID"
        };
        // The first argument requests DISTINCT rows, so two entries identical in all six columns
        // would come back once. saveAppLayout numbers ICON_NO by position, so the rows it writes
        // never coincide.
        Cursor cursor = database.query(
                true,
                "TAB_APP_INFO",
                columns,
                null,
                null,
                null,
                null,
                "ICON_NO ASC",
                null
        );

        // When TAB_APP_INFO is empty the cursor is closed and null is returned, so a caller sees
        // null rather than an empty list when no layout is saved.
        if (cursor.getCount() == 0) { cursor.close(); return null; }
        ArrayList list = new ArrayList();

        // Columns are read by position in the order of the columns array: 0 ICON_NO, 1 APP_NAME, 2
        // PACKAGE_NAME, 3 COL_ACTIVITY_NAME, 4 TILE_TYPE, 5 FOLDER_ID. Reordering that array
        // shifts every getter below.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            AppInfo appInfo;
            int seqIndex = cursor.getInt(0);
            String appName = cursor.getString(1);
            String appPackage = cursor.getString(2);
            String appActivity = cursor.getString(3);
            String tileType = cursor.getString(4);
            String folderIdResult = cursor.getString(5);

            boolean showPreview = ThemeState.showingPreview;

            // TILE_TYPE decides the shape of the entry: 'FOLDER' loads children, 'ICON' makes a
            // plain app entry, and any other value adds null. The comparison is case sensitive.
            if (tileType.equals("FOLDER")) {

                String[] folderColumns = new String[]{
                        "SEQ_NO",
                        "APP_NAME",
                        "PACKAGE_NAME",
                        "COL_ACTIVITY_NAME"
                };

                // The three pieces join into a FOLDER_ID condition with the stored id between
                // single quotes, so children are matched by the exact folder id string of this
                // row.
                String selection = LayoutUtils.appendThree("FOLDER_ID= '", folderIdResult, "'");

                // Children come back ordered by SEQ_NO, which saveAppLayout writes as each child's
                // index inside its folder. A folder saved with children A and B stores SEQ_NO 0
                // and 1 and reloads as A, B.
                Cursor ic = database.query(
                        true,
                        "TAB_APP_FOLDER",
                        folderColumns,
                        selection,
                        null,
                        null,
                        null,
                        "SEQ_NO ASC",
                        null
                );

                ArrayList folderApps;
                // A folder id with no child rows yields a folder entry whose item list is null
                // rather than empty. saveAppLayout writes no child rows for a null list, so null
                // survives a save and reload.
                if (ic.getCount() == 0) {
                    folderApps = null;
                } else {
                    folderApps = new ArrayList();
                    for (ic.moveToFirst(); !ic.isAfterLast(); ic.moveToNext()) {
                        int folderAppSeqNo = ic.getInt(0);
                        String folderAppName = ic.getString(1);
                        String folderAppPackage = ic.getString(2);
                        String folderAppActivity = ic.getString(3);

                        boolean showPreviewValue = ThemeState.showingPreview;
                        // Each child is rebuilt as an ICON tile carrying the parent's folder id
                        // and no items, whatever tile type it had before saving, since
                        // TAB_APP_FOLDER stores no tile type.
                        folderApps.add(new AppInfo(folderAppSeqNo, folderAppName, folderAppPackage, folderAppActivity, "ICON", folderIdResult, null));
                    }

                }
                // The inner cursor is closed once per folder row, before the outer loop moves to
                // the next row.
                ic.close();

                // The folder entry itself gets empty package and activity strings instead of the
                // stored columns, and keeps ICON_NO as its sequence number.
                appInfo = new AppInfo(seqIndex, appName, "", "", tileType, folderIdResult, folderApps);

            } else {
                // ICON entries drop the folder id and carry no items. A row with any other tile
                // type becomes a null element, so the list keeps one slot per row and callers must
                // allow null entries.
                appInfo = tileType.equals("ICON") ? new AppInfo(seqIndex, appName, appPackage, appActivity, tileType, null, null) : null;
            }
            list.add(appInfo);
        }

        cursor.close();
        return list;
    }

    // Keys have the form "activity##package".
    public final HashSet getHiddenApps() {
        String[] columns = new String[]{
                "COL_HIDDEN_APPS_PACKG",
                "COL_HIDDEN_APPS_ACTIVITY"
        };
        // Distinct rows over the package and activity columns, with no filter and no order. The
        // set below also drops any repeated key, so a pair stored twice appears once.
        Cursor cursor = database.query(
                true,
                "TAB_HIDDEN_APPS",
                columns,
                null,
                null,
                null,
                null,
                null,
                null
        );
        // An empty table gives null rather than an empty set, so a caller must test for null
        // before lookups.
        if (cursor.getCount() == 0) { cursor.close(); return null; }
        HashSet list = new HashSet();

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            String package_name = cursor.getString(0);
            // Column 1, the activity, is placed before column 0, the package, so the key order is
            // the reverse of the columns array. Package p with activity a gives 'a##p'.
            String key = cursor.getString(1) + "##" + package_name;
            list.add(key);
        }
        cursor.close();
        return list;
    }

    // Keys have the form "activity##package".
    public final HashSet getLockedApps() {
        // TAB_LOCKED_APPS names its package and activity columns COL_ALL_APPS_PACKG and
        // COL_ALL_APPS_ACTIVITY, and these strings must match the onCreate schema exactly.
        String[] columns = new String[]{
                "COL_ALL_APPS_PACKG",
                "COL_ALL_APPS_ACTIVITY"
        };
        Cursor cursor = database.query(
                true,
                "TAB_LOCKED_APPS",
                columns,
                null,
                null,
                null,
                null,
                null,
                null
        );
        // Same null-on-empty rule as getHiddenApps.
        if (cursor.getCount() == 0) { cursor.close(); return null; }
        HashSet list = new HashSet();
        int columnIndex;

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            columnIndex = 0;
            String package_name = cursor.getString(columnIndex);
            columnIndex = 1;
            String multiAppKey = cursor.getString(columnIndex);
            // Built the same way as the hidden-app keys, so a key from one set can be looked up in
            // the other. Package p with activity a again gives 'a##p'.
            String key = multiAppKey + "##" + package_name;
            list.add(key);
        }
        cursor.close();
        return list;
    }

    /**
     * Replaces the contents of the caller's list with every note in COL_NOTES_SEQ order. Unlike
     * the getters above it returns no null, and an empty table simply leaves the list empty.
     */
    public final void loadNotes(ArrayList arrayList)  {
        String[] columns = new String[]{
                "COL_NOTES_SEQ",
                "COL_NOTES_TITLE",
                "COL_NOTES_DATA"
        };
        // DISTINCT has no effect in practice here, because COL_NOTES_SEQ is the primary key and
        // every row differs in it.
        Cursor cursor = this.database.query(
                true,
                "TAB_NOTES",
                columns,
                null,
                null,
                null,
                null,
                "COL_NOTES_SEQ ASC",
                null
        );
        // The list is cleared after the query and before reading, so even with no rows the
        // caller's old notes are gone.
        arrayList.clear();
        if (cursor.getCount() != 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // Each note keeps its COL_NOTES_SEQ key, which saveNote needs later to update that
                // same row. On a newly created database the list starts with the two seeded notes,
                // 1 and 2.
                NoteItem note = new NoteItem();
                int seq = cursor.getInt(0);
                String title = cursor.getString(1);
                String description = cursor.getString(2);
                note.noteSeq = seq;
                note.noteTitle = title;
                note.noteDescription = description;
                arrayList.add(note);
            }
        }

        cursor.close();
    }

    /**
     * Fills the caller's list, cleared first, with one ThemeItem per TAB_THEME row in SEQ_NO
     * order, which is insertion order. After seeding, that is themes 1 to 40.
     */
    public final void loadThemes(ArrayList themes) {
        themes.clear();
        String[] columns = new String[]{
                "THEME_NO",
                "IS_THEME_LOCKED",
                "DOWNLOADS_NO"
        };
        // SQLite allows ORDER BY on a column that is not in the select list, so SEQ_NO can sort
        // the rows without being read.
        Cursor cursor = this.database.query(
                false,
                "TAB_THEME",
                columns,
                null,
                null,
                null,
                null,
                "SEQ_NO ASC",
                null
        );
        // An empty table skips the loop and leaves the list empty after the clear above.
        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                ThemeItem theme = new ThemeItem();
                // Index 0 is THEME_NO and index 1 is IS_THEME_LOCKED. The lock flag is kept as the
                // stored text, such as 'NO' for seeded rows, not converted to a boolean.
                theme.number = cursor.getInt(0);
                theme.lockedFlag = cursor.getString(1);
                cursor.getInt(2);
                themes.add(theme);
            }
        }
        cursor.close();
    }

    /**
     * Replaces the whole saved grid with the given list inside one transaction. Both grid tables
     * are emptied, each folder's children are inserted as the loop reaches them, and the top-level
     * rows go in as one multi-row INSERT at the end. If any statement throws, the transaction
     * rolls back, the old grid stays, and UiUtils.saveRecentApps is not called.
     */
    public final void saveAppLayout(List list, ThemePrefs themePrefs) {
        SQLiteDatabase database = this.database;
        // Starting the transaction before the deletes makes the delete-then-insert sequence
        // atomic; without it, a failed insert would leave both tables empty.
        database.beginTransaction();
        try {
        // Folder children are deleted together with the top-level rows, because every folder's
        // children are rewritten below from its folderItems.
        database.execSQL("delete from TAB_APP_INFO");
        database.execSQL("delete from TAB_APP_FOLDER");
        // One statement holds every top-level row; each loop pass appends one tuple and then a
        // separator.
        StringBuilder query = new StringBuilder("INSERT INTO TAB_APP_INFO(ICON_NO,APP_NAME,PACKAGE_NAME, COL_ACTIVITY_NAME, TILE_TYPE,FOLDER_ID) VALUES ");

        for (int i = 0; i < list.size(); i++) {
            // sqlEscapeString wraps each value in single quotes and doubles any quote inside it,
            // so a name containing an apostrophe stays one literal. For example, It's App becomes
            // 'It''s App'.
            String appName = DatabaseUtils.sqlEscapeString(((AppInfo) list.get(i)).appName);
            String packageName = DatabaseUtils.sqlEscapeString(((AppInfo) list.get(i)).packageName);
            String activityName = DatabaseUtils.sqlEscapeString(((AppInfo) list.get(i)).activityName);
            String tileType = DatabaseUtils.sqlEscapeString(((AppInfo) list.get(i)).tileType);
            // A null folder id is written as an empty string, so ICON rows end with '' in
            // FOLDER_ID. getAppInfos ignores FOLDER_ID for ICON rows when it reads them back.
            String folderId = DatabaseUtils.sqlEscapeString(((AppInfo) list.get(i)).folderId != null ? ((AppInfo) list.get(i)).folderId : "");
            StringBuilder row = new StringBuilder("(");
            // ICON_NO is the list index, not a number held on the AppInfo. Positions are
            // renumbered 0, 1, 2 on every save, and getAppInfos restores the list in this order.
            row.append(i);
            row.append(" , ");
            row.append(appName);
            row.append(" , ");
            ShapeMath.appendFour(row, packageName, ", ", activityName, " , ");
            query.append(row.append(tileType).append(" , ").append(folderId).append(")").toString());
            // The last tuple gets a semicolon and every other tuple a comma and newline. For a
            // list of three, tuples 0 and 1 end with ',\n' and tuple 2 with ';'.
            if (i == list.size() - 1) {
                query.append(";");
            } else {
                query.append(",\n");
            }

            String type = ((AppInfo) list.get(i)).tileType;
            boolean showPreview = ThemeState.showingPreview;
            // A FOLDER entry with null folderApps writes no child rows. An empty folderApps leaves
            // the folder INSERT below with no tuples after VALUES and execSQL throws.
            if (type.equals("FOLDER") && ((AppInfo) list.get(i)).folderItems != null) {
                // Only FOLDER entries with a non-null item list reach this block. The test is on
                // tileType, so an ICON entry carrying items writes none of them.
                List folderApps = ((AppInfo) list.get(i)).folderItems;
                StringBuilder folderQuery = new StringBuilder();
                StringBuilder folderRows = new StringBuilder();

                // Children are numbered by their index inside the folder, starting at 0 for each
                // folder; this is the SEQ_NO order getAppInfos reads back.
                for (int i1 = 0; i1 < folderApps.size(); i1++) {
                    // FOLDER_ID comes from each child's own folderId, not from the parent's.
                    // getAppInfos finds children by the parent's id, so each child must carry the
                    // same id as its folder or it will not load back. getAppInfos sets it that way
                    // when reading.
                    String appFolderId = DatabaseUtils.sqlEscapeString(((AppInfo) folderApps.get(i1)).folderId);
                    String folderAppName = DatabaseUtils.sqlEscapeString(((AppInfo) folderApps.get(i1)).appName);
                    String folderAppPackage = DatabaseUtils.sqlEscapeString(((AppInfo) folderApps.get(i1)).packageName);
                    String folderAppActivity = DatabaseUtils.sqlEscapeString(((AppInfo) folderApps.get(i1)).activityName);
                    folderRows.append("(");
                    folderRows.append(appFolderId);
                    folderRows.append(",");
                    folderRows.append(i1);
                    folderRows.append(",");
                    folderRows.append(folderAppName);
                    folderRows.append(",");
                    ShapeMath.appendFour(folderRows, folderAppPackage, ",", folderAppActivity, ")");
                    // Same terminator rule as the outer list: in a folder with two children, child
                    // 0 ends with ',\n' and child 1 with ';'.
                    if (i1 == folderApps.size() - 1) {
                        folderRows.append(";");
                    } else {
                        folderRows.append(",\n");
                    }
                }

                // One INSERT per folder runs right away, inside the same transaction and before
                // the top-level INSERT, so a failure in any folder also undoes the deletes.
                database.execSQL(folderQuery.append("INSERT INTO TAB_APP_FOLDER(FOLDER_ID,SEQ_NO,APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME) VALUES ")
                        .append(folderRows).toString());
            }
        }
        // The list must hold at least one entry. With none, the statement ends right after VALUES,
        // execSQL throws, and the deletes above are rolled back with the transaction.
        database.execSQL(query.toString());
        // Reached only when every statement above has succeeded; endTransaction then commits.
        database.setTransactionSuccessful();
        } finally {
            // Runs on every path. Without the success mark it rolls back, so the deletes are
            // undone and the exception keeps propagating.
            database.endTransaction();
        }
        // Runs after the commit and outside the transaction, and is skipped entirely when anything
        // above throws.
        UiUtils.saveRecentApps(list, themePrefs);
    }

    /**
     * Inserts a new note when seq is -1, and otherwise updates the title and text of the note with
     * that COL_NOTES_SEQ. It returns nothing, so a new note's key must be picked up by reloading
     * through loadNotes.
     */
    public final void saveNote(int seq, String title, String data) {
        ContentValues values = new ContentValues();
        SQLiteDatabase database = this.database;
        // -1 is the only value meaning a new note; 0 or any other number takes the update branch.
        // The insert leaves COL_NOTES_SEQ out, so AUTOINCREMENT assigns the next key, for example
        // 3 when only the two seeded notes exist.
        if (seq == -1) {
            values.put("COL_NOTES_TITLE", title);
            values.put("COL_NOTES_DATA", data);
            database.insert("TAB_NOTES", null, values);
            Log.e("value", "insert");
        } else {
            values.put("COL_NOTES_TITLE", title);
            values.put("COL_NOTES_DATA", data);
            // The condition is built from the column prefix and the integer seq rather than from a
            // bound argument. Because seq is an int, only digits and a sign can enter it.
            String selection = ShapeMath.concatWithInt("COL_NOTES_SEQ=", seq, "");
            // If no note has that key, the update changes zero rows and nothing is inserted, so an
            // unknown seq has no effect.
            database.update("TAB_NOTES", values, selection, null);
            Log.e("value", "Updated");
        }
    }

    /**
     * SQLiteOpenHelper calls this when the file has no schema yet, and onUpgrade calls it after
     * dropping every table. It creates the ten tables and then seeds them.
     */
    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Any exception from a CREATE or a seed insert is caught here and its message printed. The
        // method then returns normally, and tables made before the failure remain.
        try {
            Log.i("create sql tables: ", "create");
            // TAB_APP_INFO has no key, so nothing stops two rows sharing an ICON_NO; saveAppLayout
            // keeps them apart by numbering with the list index. The bracketed names are SQLite
            // identifier quoting. SQLite does not enforce VARCHAR2 lengths, so longer text is
            // stored whole.
            database.execSQL("CREATE TABLE [TAB_APP_INFO] ([ICON_NO] Integer,[APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [COL_ACTIVITY_NAME] VARCHAR2(400),[TILE_TYPE] VARCHAR2(200),[FOLDER_ID] VARCHAR2(200));");
            database.execSQL("CREATE TABLE [TAB_HIDDEN_APPS] ([COL_HIDDEN_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_HIDDEN_APP_NAME] VARCHAR2(200),[COL_HIDDEN_APPS_PACKG] VARCHAR2(200),[COL_HIDDEN_APPS_ACTIVITY] VARCHAR2(200));");
            database.execSQL("CREATE TABLE [RECENT_USED] ([SEQ_NO] INTEGER, [APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [COL_ACTIVITY_NAME] VARCHAR2(200) );");
            database.execSQL("CREATE TABLE [TAB_APP_FOLDER]([FOLDER_ID] VARCHAR2(200),[SEQ_NO] INTEGER, [APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [COL_ACTIVITY_NAME] VARCHAR2(400));");
            database.execSQL("CREATE TABLE [TAB_LOCKED_APPS] ([COL_LOCKED_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_HIDDEN_APP_NAME] VARCHAR2(200),[COL_ALL_APPS_PACKG] VARCHAR2(200),[COL_ALL_APPS_ACTIVITY] VARCHAR2(200));");
            // TAB_WALLPAPER and TAB_THEME take SEQ_NO from AUTOINCREMENT, which is why seedData
            // can leave that column out of its inserts.
            database.execSQL("CREATE TABLE [TAB_WALLPAPER]([SEQ_NO] INTEGER PRIMARY KEY AUTOINCREMENT,[WALLPAPER_NO] INTEGER,[IS_WALLPAPER_LOCKED] VARCHAR2(200) );");
            // COL_NOTES_SEQ is the key that saveNote matches on. AUTOINCREMENT keeps a deleted
            // note's number from being handed out again.
            database.execSQL("CREATE TABLE [TAB_NOTES] ([COL_NOTES_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_NOTES_TITLE] VARCHAR2(200), [COL_NOTES_DATA] VARCHAR2(400) );");
            // TAB_QUOTES has no key, so QUOTES_SEQ is unique only because the seed rows number it
            // 1 to 200.
            database.execSQL("CREATE TABLE [TAB_QUOTES] ([QUOTES_SEQ] Integer,[QUOTES_AUTHOR] VARCHAR2(200), [QUOTES_DATA] VARCHAR2(400));");
            // TAB_WIDGET and RECENT_USED start empty, and no method in this class writes either
            // one.
            database.execSQL("CREATE TABLE [TAB_WIDGET] ([SEQ_NO] Integer,[COL_WIDGET_ID] VARCHAR2(400),[COL_WIDGET_CLASS] VARCHAR2(400),[COL_WIDGET_PACKAGE] VARCHAR2(400));");
            database.execSQL("CREATE TABLE [TAB_THEME]([SEQ_NO] INTEGER PRIMARY KEY AUTOINCREMENT,[THEME_NO] INTEGER, [IS_THEME_LOCKED] VARCHAR2(200), [IS_THEME_APPLIED] VARCHAR2(200), [DOWNLOADS_NO] INTEGER );");
            // Seeding runs after the last CREATE because it inserts into TAB_WALLPAPER, TAB_THEME,
            // TAB_NOTES and TAB_QUOTES.
            seedData(database);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    // Backs up the user tables, recreates the schema and restores the backups.
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Stale backup tables are dropped first because CREATE TABLE ... AS fails when the target
        // name already exists. Backups are left in place after a successful upgrade and cleared
        // here the next time. oldVersion and newVersion are not read, so every upgrade takes this
        // same path.
        LayoutUtils.execStatements(
                database,
                "DROP TABLE IF EXISTS TAB_APP_INFO_BACKUPDATA",
                "DROP TABLE IF EXISTS TAB_APP_FOLDER_BACKUPDATA",
                "DROP TABLE IF EXISTS TAB_LOCKED_APPS_BACKUPDATA",
                "DROP TABLE IF EXISTS TAB_HIDDEN_APPS_BACKUPDATA"
        );
        database.execSQL("DROP TABLE IF EXISTS RECENT_USED_BACKUPDATA");
        database.execSQL("DROP TABLE IF EXISTS TAB_NOTES_BACKUPDATA");

        // Each backup is made only if its source table exists, so an older schema that lacks one
        // of them skips that copy instead of failing. CREATE TABLE ... AS copies columns and rows
        // but no PRIMARY KEY or AUTOINCREMENT.
        if (tableExists(database, "TAB_APP_INFO")) {
            database.execSQL("CREATE TABLE TAB_APP_INFO_BACKUPDATA AS SELECT * FROM TAB_APP_INFO");
        }
        if (tableExists(database, "TAB_APP_FOLDER")) {
            database.execSQL("CREATE TABLE TAB_APP_FOLDER_BACKUPDATA AS SELECT * FROM TAB_APP_FOLDER");
        }
        if (tableExists(database, "TAB_LOCKED_APPS")) {
            database.execSQL("CREATE TABLE TAB_LOCKED_APPS_BACKUPDATA AS SELECT * FROM TAB_LOCKED_APPS");
        }
        if (tableExists(database, "TAB_HIDDEN_APPS")) {
            database.execSQL("CREATE TABLE TAB_HIDDEN_APPS_BACKUPDATA AS SELECT * FROM TAB_HIDDEN_APPS");
        }
        if (tableExists(database, "RECENT_USED")) {
            database.execSQL("CREATE TABLE RECENT_USED_BACKUPDATA AS SELECT * FROM RECENT_USED");
        }
        // Notes are backed up with their COL_NOTES_SEQ values, so restored notes keep the keys
        // that saveNote uses to update them.
        if (tableExists(database, "TAB_NOTES")) {
            database.execSQL("CREATE TABLE TAB_NOTES_BACKUPDATA AS SELECT * FROM TAB_NOTES");
        }

        // All ten tables are dropped, including ones with no backup. TAB_THEME, TAB_WALLPAPER,
        // TAB_QUOTES and TAB_WIDGET come back only as onCreate seeds them. Widget rows and any
        // lock or applied state in themes and wallpapers therefore return to the seed values
        // after every upgrade.
        LayoutUtils.execStatements(
                database,
                "DROP TABLE IF EXISTS TAB_APP_INFO",
                "DROP TABLE IF EXISTS TAB_APP_FOLDER",
                "DROP TABLE IF EXISTS TAB_THEME",
                "DROP TABLE IF EXISTS TAB_LOCKED_APPS"
        );
        LayoutUtils.execStatements(
                database,
                "DROP TABLE IF EXISTS TAB_HIDDEN_APPS",
                "DROP TABLE IF EXISTS RECENT_USED",
                "DROP TABLE IF EXISTS TAB_WALLPAPER",
                "DROP TABLE IF EXISTS TAB_NOTES"
        );
        database.execSQL("DROP TABLE IF EXISTS TAB_QUOTES");
        database.execSQL("DROP TABLE IF EXISTS TAB_WIDGET");
        // Recreating through onCreate gives the same schema a new database gets, including the
        // seed rows. Those seed rows are why the notes table needs clearing before its restore.
        this.onCreate(database);
        // INSERT ... SELECT * matches columns by position. Each recreated table must keep the same
        // column count and order as the old one; adding or moving a column in these six tables
        // breaks the restore. An exception here is not caught, so SQLiteOpenHelper rolls back the
        // whole upgrade and the stored version stays old.
        if (tableExists(database, "TAB_APP_INFO_BACKUPDATA")) {
            // Restores run after onCreate so that each target table exists again. The backup
            // checks keep one missing backup from stopping the others.
            database.execSQL("INSERT INTO TAB_APP_INFO SELECT * FROM TAB_APP_INFO_BACKUPDATA");
        }
        if (tableExists(database, "TAB_HIDDEN_APPS_BACKUPDATA")) {
            // onCreate leaves TAB_HIDDEN_APPS and TAB_LOCKED_APPS empty, so the restored rows,
            // keys included, cannot clash with seed data.
            database.execSQL("INSERT INTO TAB_HIDDEN_APPS SELECT * FROM TAB_HIDDEN_APPS_BACKUPDATA");
        }
        if (tableExists(database, "TAB_APP_FOLDER_BACKUPDATA")) {
            database.execSQL("INSERT INTO TAB_APP_FOLDER SELECT * FROM TAB_APP_FOLDER_BACKUPDATA");
        }
        if (tableExists(database, "RECENT_USED_BACKUPDATA")) {
            database.execSQL("INSERT INTO RECENT_USED SELECT * FROM RECENT_USED_BACKUPDATA");
        }
        if (tableExists(database, "TAB_LOCKED_APPS_BACKUPDATA")) {
            database.execSQL("INSERT INTO TAB_LOCKED_APPS SELECT * FROM TAB_LOCKED_APPS_BACKUPDATA");
        }
        if (tableExists(database, "TAB_NOTES_BACKUPDATA")) {
            // onCreate has just inserted the two sample notes with keys 1 and 2. Without this
            // delete, a saved note with key 1 or 2 would violate the COL_NOTES_SEQ primary key and
            // the restore would throw. After it, the table holds exactly the backed-up notes.
            database.execSQL("DELETE FROM TAB_NOTES");
            database.execSQL("INSERT INTO TAB_NOTES SELECT * FROM TAB_NOTES_BACKUPDATA");
        }
    }

    /**
     * Passes its arguments straight to SQLiteOpenHelper and opens nothing, so database stays null
     * until open is called. getInstance builds its helper this way and then opens it.
     */
    public LauncherDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * (Re)opens the writable handle; SQLiteOpenHelper hands back the open one if there is one.
     */
    public final void open() {
        // On the first call this is where onCreate or onUpgrade runs, since it is the first
        // request for a handle.
        this.database = getWritableDatabase();
    }
}
