package com.alsavia.pscguidance.Model;

import c.f.c.a.c_2;

import java.util.List;

public class Current_Affairs_Response {
    @c_2("status")
    public boolean status;
    /**
     * The list sits under "result" and may be null when unset. status is a boolean that defaults
     * to false.
     */
    @c_2("result")
    public List<Current_Affairs_Result> current_affairs_results;

    public Current_Affairs_Response() {

    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<Current_Affairs_Result> getCurrent_affairs_results() {
        return current_affairs_results;
    }

    public void setCurrent_affairs_results(List<Current_Affairs_Result> current_affairs_results) {
        this.current_affairs_results = current_affairs_results;
    }
}
