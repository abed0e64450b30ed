"""Stand-in answers of the ownerrent part (app shell: home, find-car, search, city, brand, detail,
user area). Most of its paths are written by server_make_data.py itself (write_zz). Here: the
variants the tests choose."""

README = """  ownerrent part (server_part_ownerrent.py): zz/user/center~expired = code 1100 (token expired: the
                         app shows the signed-out dialog with the message and clears the user);
                         zz/user/center~relogin = code 1101 (the app signs the user out and opens the login)
"""


def write_all(w=None):
    if w is None:
        import __main__
        w = vars(__main__)
    w['write']('zz/user/center~expired', w['zz'](None, 1100, '登录已过期，请重新登录'))
    w['write']('zz/user/center~relogin', w['zz'](None, 1101, '请重新登录'))
