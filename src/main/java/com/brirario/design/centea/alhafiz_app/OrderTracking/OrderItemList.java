/*
 * Holds the seven text columns of one assignment row for the order list. getListData creates one
 * instance per index of the Order_dataHolder lists and sets every field, so a row built there has
 * no null fields unless the reply itself carried null. The received and completion fields hold a
 * date and a time joined as "date : time", not separate values. Each getter returns the stored
 * string as it is, and a field stays null until its setter is called.
 */
package com.brirario.design.centea.alhafiz_app.OrderTracking;

public class OrderItemList {
    private String Assigned_Recv_Date_time;
    private String Assigned_Department;
    private String Assigned_Employee;
    private String Assigned_Job;
    private String Assigned_Status;
    private String Assigned_Completion_Date;
    private String time_taken_final;



    public String getAssigned_Recv_Date_time() {
        return Assigned_Recv_Date_time;
    }

    public void setAssigned_Recv_Date_time(String val) {
        Assigned_Recv_Date_time = val;
    }

    public String getAssigned_Department() {
        return Assigned_Department;
    }

    public void setAssigned_Department(String val) {
        Assigned_Department = val;
    }

    public String getAssigned_Employee() {
        return Assigned_Employee;
    }

    public void setAssigned_Employee(String val) {
        Assigned_Employee = val;
    }

    public String getAssigned_Job() {
        return Assigned_Job;
    }

    public void setAssigned_Job(String val) {
        Assigned_Job = val;
    }
    public String getAssigned_Status() {
        return Assigned_Status;
    }

    public void setAssigned_Status(String val) {
        Assigned_Status = val;
    }
    public String getAssigned_Completion_Date() {
        return Assigned_Completion_Date;
    }

    public void setAssigned_Completion_Date(String val) {
        Assigned_Completion_Date = val;
    }

    public String gettime_taken_final() {
        return time_taken_final;
    }

    public void settime_taken_final(String val) {
        time_taken_final = val;
    }
}
