/*
 * Runs the boost work off the UI thread. It scans external storage for log and temp files, picks
 * the memory percentage to show from how many minutes have passed since the last boost, stores the
 * new boost time, and stretches the run to a minimum length. onPostExecute then replaces the
 * BoostScreen header's child at index 2 with the result panel and writes the percentage into it.
 * The scan totals land in logFiles and tempFiles, which this class only fills.
 */
package app.voice;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import app.storage.CacheEntry;

import com.lw.hitechthemer.launcher.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class BoostTask extends AsyncTask<Void, Void, Void> {

    /**
     * Parent entries: children gets one entry per matching file, and size holds the running byte
     * total.
     */
    public final CacheEntry logFiles;
    public final CacheEntry tempFiles;
    public final int minDurationMs;
    public String memoryPercent;
    public final BoostScreen screen;

    public BoostTask(BoostScreen boostScreen) {
        screen = boostScreen;
        // A 3500 ms floor for doInBackground, enforced by sleeping at its end.
        minDurationMs = 3500;
        memoryPercent = "";
        logFiles = new CacheEntry();
        tempFiles = new CacheEntry();
    }

    // Walks the directory tree up to depth 4, collecting .log and .tmp/.temp files
    public final void collectFiles(File file, int depth) {
        // The root is depth 0, and directories are entered only while depth is below 4, so files
        // down to depth 4 are read.
        if (!file.exists() || depth > 4) {
            return;
        }
        File[] files = file.listFiles();
        // listFiles returns null for a path it cannot list, which ends that branch.
        if (files == null) return;

        for (File f : files) {
            if (f.isFile()) {
                String name = f.getName();
                // The suffix checks are case-sensitive, so a name ending in .LOG is skipped.
                if (name.endsWith(".log")) {
                    Log.d("devtag2","hi "+name);

                    CacheEntry logEntry = new CacheEntry();
                    logEntry.size = f.length();
                    logEntry.name = name;
                    f.getAbsolutePath();
                    logFiles.children.add(logEntry);
                    // Each match adds to both the child list and the parent total, so size stays
                    // equal to the sum of the children.
                    logFiles.size += logEntry.size;
                } else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
                    Log.d("devtag2","hi "+name);

                    CacheEntry tempEntry = new CacheEntry();
                    tempEntry.size = f.length();
                    tempEntry.name = name;
                    f.getAbsolutePath();
                    tempFiles.children.add(tempEntry);
                    tempFiles.size += tempEntry.size;
                }
            } else if (depth < 4) {
                collectFiles(f, depth + 1);
            }
        }
    }

    /**
     * Scans storage, then computes and saves the boost figures; it returns null because the
     * results travel through fields.
     */
    @Override
    public final Void doInBackground(Void[] params) {
        long currTime = System.currentTimeMillis();
        File rootDir = Environment.getExternalStorageDirectory();
        if (rootDir != null) {
            collectFiles(rootDir, 0);
        }
        // The default string is used when no boost time has been stored yet.
        String lastRunTimeFromConfig = LauncherScreen.config.getString(R.string.pref_key__last_boost_time, "01-01-2019 10:10:40 AM");
        Date presentDate = null;
        Date lastRunDate = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
            Date date = Calendar.getInstance().getTime();
            // Formatting and reparsing the current time drops milliseconds, giving both dates the
            // same one-second precision.
            presentDate = simpleDateFormat.parse(new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(date));
            lastRunDate = simpleDateFormat.parse(lastRunTimeFromConfig);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // Whole minutes since the last boost, truncated: a gap of 119,999 ms gives 1.
        long t= (presentDate.getTime()-lastRunDate.getTime()) / 60000;
        long min1= t;
        int i;
        // Each band maps to a random integer range: under 1 minute gives 2 to 3, under 20 gives 10
        // to 24, under 60 gives 25 to 29, under 240 gives 30 to 54, and anything longer 55 to 64.
        // A last boost 30 minutes ago therefore shows 25 to 29 percent.
        if(min1<1){
            i=(int)(Math.random()*2+2);
        }
        else if(min1<20){
            i=(int)(Math.random()*15+10);
        }
        else if(min1<60){
            i=(int)(Math.random()*5+25);
        }
        else if(min1<240){
            i=(int)(Math.random()*25+30);
        }
        else{
            i=(int)(Math.random()*10+55);
        }
        memoryPercent=i+"%";

        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
        String formattedDateString = simpleDateFormat.format(date.getTime());

        // Saved after the percentage is chosen, so the next run measures from this boost.
        LauncherScreen.config.putString(R.string.pref_key__last_boost_time, formattedDateString);
        // Keep the boost animation visible for at least minDurationMs
        long timeRemaining = minDurationMs - (System.currentTimeMillis() - currTime);
        // A 1200 ms scan leaves 2300 ms to sleep; a scan longer than 3500 ms skips the sleep.
        if (timeRemaining > 0) {
            try {
                Thread.sleep(timeRemaining);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread after doInBackground. createResultLayout must run before the last line
     * because it creates the percentText that receives the percentage.
     */
    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        BoostScreen boostScreen = screen;
        boostScreen.iconsLayout.setVisibility(View.GONE);
        boostScreen.header.removeViewAt(2);
        boostScreen.header.addView(BoostScreen.createResultLayout(boostScreen), 2);
        boostScreen.resultView.setVisibility(View.VISIBLE);
        boostScreen.percentText.setText(memoryPercent);
    }
}
