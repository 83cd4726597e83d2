/*
 * Static helpers that parse and format java.util.Date values, shift them by whole days, and turn
 * millisecond spans into readable text. Each call builds its own SimpleDateFormat in the default
 * locale, so no formatter is shared between calls.
 */
package com.elmetia.jobpost.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//字符串date转date型
public class DateUtils {
    /**
     * 将 yyyy-MM-dd hh:mm:ss 格式的时间字符串，转为 yyyy/MM/dd 格式的时间字符串
     *
     * @param dateString 源时间字符串
     * @return 转换后时间字符串
     */
    public static String reformatStringDate(String dateString) {
        //源时间字符串及目的时间字符串格式
        SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        SimpleDateFormat reformatFormat = new SimpleDateFormat("yyyy/MM/dd");

      //目的时间字符串
        String reFormatDate = "";

        //转换过程
        try {
            // If parsing fails, the stack trace is printed and the initial empty string is
            // returned, so callers never see the exception.
            Date date = sourceFormat.parse(dateString);
            reFormatDate = reformatFormat.format(date);//转换为目的格式
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return reFormatDate;
    }
    //改变时间增加天数
    public static Date plusDay(int num,Date date) throws ParseException{

        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        ca.add(Calendar.DATE,num);
        // The result is written back into the argument, so the caller's Date changes and the same
        // object is returned. For example, plusDay(2, Jan 30) turns it into Feb 1, because
        // Calendar rolls over the month.
        date.setTime(ca.getTime().getTime());
        return date;
    }
    //改变时间减少天数
    public static Date subDay(int num,Date date) throws Exception{

        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // Subtracts by adding -num and, like plusDay, changes the Date that was passed in.
        ca.add(Calendar.DATE,-num);
        date.setTime(ca.getTime().getTime());
        return date;
    }
    //把 date 型时间转换为string 型
    public static String dateToString(Date endDate) throws ParseException{
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(endDate);
    }
    public static long subDate(Date startData, Date endDate)throws Exception{
        // Returns startData minus endDate in milliseconds, which is negative when startData is
        // earlier.
        return startData.getTime()-endDate.getTime();
    }
    //把 String 型时间转换为 date 型
    public static Date stringToDate(String sDate)throws Exception{
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.parse(sDate);
    }

    /**
     * 将毫秒转换为几天、几时、几分、几秒、几毫秒的字符串
     */
    public static String formatTime(Long ms) {

        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // Each unit is taken from what the larger units leave. For example, 90061001 ms gives 1
        // day, 1 hour, 1 minute, 1 second and 1 ms, which reads "1天1小时1分1秒1毫秒". Units equal to
        // zero are left out, so an input of 0 returns an empty string, and a null input throws
        // NullPointerException when it is unboxed.
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = (ms - day * dd - hour * hh - minute * mi - second * ss);

        StringBuffer sb = new StringBuffer();
        if(day > 0) {
            sb.append(day+"天");
        }
        if(hour > 0) {
            sb.append(hour+"小时");
        }
        if(minute > 0) {
            sb.append(minute+"分");
        }
        if(second > 0) {
            sb.append(second+"秒");
        }
        if(milliSecond > 0) {
            sb.append(milliSecond+"毫秒");
        }
        return sb.toString();
    }
    }
