package com.facebook.messenger;

public interface a {
    void a();
    void b();
    void c();
    void d();
}
