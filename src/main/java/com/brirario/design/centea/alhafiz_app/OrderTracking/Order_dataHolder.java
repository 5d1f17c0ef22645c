/*
 * Seven static row lists shared across the process. Main_order_tracking adds to them together for
 * each parsed element, so index i in each list belongs to the same assignment, and it clears them
 * before each reply is read.
 */
package com.brirario.design.centea.alhafiz_app.OrderTracking;

import java.util.ArrayList;

public class Order_dataHolder {
    public static ArrayList<String> Assigned_Recv_Date_time = new ArrayList<>();
    public static ArrayList<String> Assigned_Department = new ArrayList<>();
    public static ArrayList<String> Assigned_Employee = new ArrayList<>();
    public static ArrayList<String> Assigned_Job = new ArrayList<>();
    public static ArrayList<String> Assigned_Status = new ArrayList<>();
    public static ArrayList<String> Assigned_Completion_Date = new ArrayList<>();
    public static ArrayList<String> time_taken_final = new ArrayList<>();
}
