"""Stand-in answers of the libs part (ads, APM, share, video, dbm views and popups).
Most of its paths are written by server_make_data.py itself (write_ads, write_misc: u2/meterial/get
by slot tag id, u2/track/view|click, apm.gif, apilog_monitor/report; dbm/user/share_pic,
dbm/newcar/hot_sell_month). Here: the variants the tests choose."""

README = """  libs part (server_part_libs.py): u2/meterial/get~none = an ad answer with no ad (a test picks it
                         with ApiServer.use to see the splash time out and the banner report no ad)
"""


def write_all(w=None):
    if w is None:
        import __main__
        w = vars(__main__)
    w['write']('u2/meterial/get~none', {'code': 1, 'message': 'ok', 'data': {'ad': []}})
