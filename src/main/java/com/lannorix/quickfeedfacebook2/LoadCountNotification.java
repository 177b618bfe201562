/*
 * Runs ReadHTML.getNotification on the given HTML text off the main thread, then passes the result
 * to the callback from onPostExecute on the main thread, once per execute.
 */
package com.lannorix.quickfeedfacebook2;

import android.os.AsyncTask;

public class LoadCountNotification extends AsyncTask<Void, Void, String> {

    public interface CallBackLoadData{
        public void loadData(String text);
    }

    private CallBackLoadData callBackLoadData;
    private String htmlText="";

    public LoadCountNotification(CallBackLoadData callBackLoadData,String htmlText) {
        this.callBackLoadData = callBackLoadData;
        this.htmlText = htmlText;
    }


    @Override
    protected String doInBackground(Void... params) {
        return ReadHTML.getNotification(htmlText);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String countNotification) {
        super.onPostExecute(countNotification);
        callBackLoadData.loadData(countNotification);
    }
}
